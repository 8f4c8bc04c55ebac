/*
 * Declares View-click handlers for the login actions, plus calls to show and hide loading, on top
 * of BaseView.
 */
package d.f.a.e.k.login;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface LoginView extends BaseView {
    void login(View view);

    void sendCode(View view);

    void phoneLogin(View view);

    void hideLoading();

    void showLoading();

    void wxLogin(View view);
}
