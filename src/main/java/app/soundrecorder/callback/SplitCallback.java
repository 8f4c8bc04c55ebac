/*
 * Dialog result callback that splits the recording at the duration read from the ruler view tsv
 * when a result arrives; a cancel does nothing.
 */
package app.soundrecorder.callback;

import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;

import app.pdf.main.widget.dialog.ResultCallback;

/**
 * 分段
 */
public class SplitCallback implements ResultCallback {
    private final SoundRecorderV2Activity activity;

    public SplitCallback(SoundRecorderV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        if (null != SoundRecorderV2Activity.getRecordController(activity)) {
            // The duration is read when the dialog resolves, so it reflects the ruler's state at
            // that moment, and nothing happens without a controller.
            SoundRecorderV2Activity.getRecordController(activity).splitAt(SoundRecorderV2Activity.getBinding(activity).tsv.getSplitDuration());
        }
    }

    @Override
    public void onCancel(Object o) {

    }
}
