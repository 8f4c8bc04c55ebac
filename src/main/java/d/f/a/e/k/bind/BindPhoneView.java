/*
 * Declares two View-click handlers, bindPhone and sendCode, on top of BaseView.
 */
package d.f.a.e.k.bind;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface BindPhoneView extends BaseView {

    void bindPhone(View view);

    void sendCode(View view);
}
