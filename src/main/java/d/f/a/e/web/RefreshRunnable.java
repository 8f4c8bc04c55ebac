/*
 * Closes the H5 page by calling exitPage on the activity held by the JS interface.
 */
package d.f.a.e.web;

import com.evmeto.pdf.app.h5.H5Activity;

public class RefreshRunnable implements Runnable {

    private final H5Activity.JsInterface jsInterface;

    public RefreshRunnable(H5Activity.JsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.activity.exitPage();
    }
}
