package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.TransFileActivity;
import com.evmeto.pdf.bean.common.LocalAudio;

import app.audio.kind.AudioKindFileFragment;

/**
 * A file tapped in one of TransFileActivity's tabs goes on to the convert screen of the page's
 * flag.
 */
public class TransFileSelectCallback implements AudioKindFileFragment.ResultCallback<LocalAudio> {
    public final TransFileActivity activity;

    public TransFileSelectCallback(TransFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioSelected(LocalAudio audio) {
        activity.openConvert(new OpenAudioTransferListener(activity, audio));
    }
}
