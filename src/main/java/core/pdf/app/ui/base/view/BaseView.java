package core.pdf.app.ui.base.view;

import android.view.View;

/**
 * A screen whose toolbar has a back button: outAct receives the clicked View.
 */
public interface BaseView {
    void outAct(View view);
}
