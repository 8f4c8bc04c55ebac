/*
 * Click handlers for the recording screen, on top of the AudioBaseView contract; each handler
 * receives the View that triggered it.
 */
package app.soundrecorder.callback.presenter;

import android.view.View;

import app.ui.feature.common.model.AudioBaseView;

/**
 * 录音事件
 */
public interface RecordViewActions extends AudioBaseView {
    void recordAction(View view);

    void hiddeVipHint(View view);

    void toOpenVip(View view);

    void resetAction(View view);

    void recordSave(View view);

    void recordSmallAction(View view);

    void recordSmallSplit(View view);
}
