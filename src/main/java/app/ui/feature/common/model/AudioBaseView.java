package app.ui.feature.common.model;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

/**
 * The handler of the toolbar include: back (outAct) and the right-hand action.
 */
public interface AudioBaseView extends BaseView {
    void toolbarRightClick(View view);
}
