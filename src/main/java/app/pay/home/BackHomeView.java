/*
 * Base view contract with a single click callback, backHome, which receives the clicked View.
 */
package app.pay.home;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface BackHomeView extends BaseView {

    void backHome(View view);
}
