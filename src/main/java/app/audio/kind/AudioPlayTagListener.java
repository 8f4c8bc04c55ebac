/*
 * Turns a row click into onAudioSelected for that row's LocalAudio, returning early when offline;
 * the view tag supplies the index into the fragment adapter's current list.
 */
package app.audio.kind;

import android.view.View;

import com.evmeto.pdf.bean.common.LocalAudio;
import com.evmeto.pdf.common.NetMonitorBroadcast;

/**
 * 点击条目：有网络时回调所点位置的音频
 */
public class AudioPlayTagListener implements View.OnClickListener {
    public final AudioKindFileFragment fragment;

    public AudioPlayTagListener(AudioKindFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NetMonitorBroadcast.isNetworkConnected(fragment.getContext())){
            return;
        }
        // Casting the tag to int needs the Integer set in binding; a tag outside the list's range
        // throws.
        int pos = (int) v.getTag();
        LocalAudio audio = AudioKindFileFragment.getAdapter(fragment).list.get(pos);
        AudioKindFileFragment.getCallback(fragment).onAudioSelected(audio);
    }
}
