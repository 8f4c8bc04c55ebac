package app.pay.home;

import android.view.View;

import app.pdf.core.ui.base.view.BaseView;

public interface BackHomeView extends BaseView {

    /**
     * Bound as a click handler, so it takes the clicked View.
     */
    void backHome(View view);
}
