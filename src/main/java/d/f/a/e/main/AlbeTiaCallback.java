/*
 * Turns a dialog result into navigation. onResult casts the result to a String path, so it must be
 * a String or null. It stores the path under the "path" key of a Bundle and opens AlbeTiaActivity
 * with those extras through the held MainActivity. Cancelling does nothing.
 */
package d.f.a.e.main;

import android.os.Bundle;

import com.evmeto.pdf.app.cutAndPlay.AlbeTiaActivity;
import com.evmeto.pdf.app.main.MainActivity;

import app.pdf.main.widget.dialog.ResultCallback;

public class AlbeTiaCallback implements ResultCallback {

    public final MainActivity activity;

    public AlbeTiaCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        Bundle bundle = new Bundle();
        bundle.putString("path", (String) object);
        activity.openActivityWithExtras(AlbeTiaActivity.class, bundle);
    }

    @Override
    public void onCancel(Object object) {

    }
}
