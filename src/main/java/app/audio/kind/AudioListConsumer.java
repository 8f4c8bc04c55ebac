/*
 * Receives a list of LocalAudio from an RxJava stream and hands it to the fragment's adapter
 * through replaceData when an adapter exists, then logs the adapter size. The empty view is shown
 * only when the received list is empty.
 */
package app.audio.kind;

import android.util.Log;
import android.view.View;

import com.evmeto.pdf.bean.common.LocalAudio;

import java.util.List;

public class AudioListConsumer implements io.reactivex.functions.Consumer {
    public final AudioKindFileFragment fragment;

    public AudioListConsumer(AudioKindFileFragment view) {
        this.fragment = view;
    }

    /**
     * 消费回调，消费者可执行更新UI任务
     */
    @Override
    public void accept(Object o) {
        List<LocalAudio> audios = (List<LocalAudio>) o;
        audios.size();
        if (AudioKindFileFragment.getAdapter(fragment) != null) {
            AudioKindFileFragment.getAdapter(fragment).replaceData(audios);
            Log.d("mAudioKindFieAdapter===", "" + AudioKindFileFragment.getAdapter(fragment).list.size());
        }
        // Visibility follows the received list, not the adapter, so it is updated even when no
        // adapter exists.
        AudioKindFileFragment.getBinding(fragment).emptyView.setVisibility(audios.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
