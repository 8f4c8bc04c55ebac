package app.recog.model;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

/**
 * The click handlers of the "改字" page (activity_change_world): speed, confirm, play/pause and
 * back.
 */
public interface TitleModel extends BaseView {
    void beisuAction(View view);

    void confirmChangeTx(View view);

    void mediaAction(View view);
}
