/*
 * Drives a preview player for cutting one audio file. The constructor reads the source entity from
 * the activity's intent extras and opens that file in an AudioPlayer. The player's callbacks then
 * keep the CutRange fields (position, total, range and play icon) and the seek bar in step.
 * Playback is held between cutStart and cutEnd: reaching the end or completing rewinds to
 * cutStart. CutCallback sets and clears the cutting flag, and canCut tells whether the range
 * differs from the whole file.
 */
package app.albetia.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.log.CommonUtils;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.xunda.pdf.tool.R;

import app.audio.AudioPlayer;
import app.audio.MediaUtils;
import app.ui.binding.WaveFormBinding;
import app.recog.albetia.callback.CutPlayerCallback;
import app.recog.albetia.model.CutRange;

public class CutPlayerViewModel implements AudioPlayer.PlayerListener {
    public Activity activity ;
    public String fileType;
    public CutRange viewModel ;
    public WaveFormBinding binding;
    public CutPlayerCallback listener;
    public AudioPlayer player;

    public AudioFileEntity audioEntity;
    public boolean isRecord;
    public boolean cutting;
    public int lastPosition;

    public CutPlayerViewModel(WaveFormBinding binding, CutRange viewModel, CutPlayerCallback cutPlayerCallback) {
        this.binding = binding;
        this.viewModel = viewModel;
        listener = cutPlayerCallback;
        // The callback must itself be the Activity, because its intent supplies the entity; any
        // other type makes this cast throw ClassCastException.
        activity = (Activity) cutPlayerCallback;
        Bundle params = activity.getIntent().getExtras();

        if (params != null) {
            String audioEntityJson = params.getString("audioEntity");
            audioEntity = CommonUtils.fromJson(audioEntityJson, AudioFileEntity.class);

            isRecord = params.getBoolean("isRecord");

            if (audioEntity != null) {
                this.viewModel.currentPosition.set(0L);
                this.viewModel.fileNameField().set(audioEntity.getFilePath());
                this.viewModel.speed.set("1X");
                // Keeps the extension with its dot: "rec/a.mp3" gives ".mp3".
                fileType = audioEntity.getFilePath().substring(audioEntity.getFilePath().lastIndexOf('.'));
            }
        }
        player = new AudioPlayer();
        player.visualizerEnabled = false;
        player.mListener = this;
        player.setDataSource(MediaUtils.getFileDir() + "/" + audioEntity.getFilePath());
    }

    public boolean canCut() {
        // True only when the range has been trimmed at either end. With a 60000 ms file, 0..60000
        // gives false, while 0..45000 or 5000..60000 gives true.
        return viewModel != null && player != null && (viewModel.cutStart.get() > 0 || viewModel.cutEnd.get() < player.duration);
    }

    public long getDuration() {
        if (player == null) return 0l;
        return player.duration;
    }

    /**
     * Called with the full length once the file is ready. It records the total, moves playback to
     * a saved cutStart, fills cutEnd with the length when it is still 0, and sets the seek bar
     * maximum.
     */
    @Override
    public void onSeek(long progress) {
        Log.d("CutPlayerViewModel", "裁剪音频准备完毕");
        if (viewModel != null) {
            viewModel.totalDuration.set(progress);
            if (viewModel.cutStart.get() > 0) {
                player.seekTo((int) viewModel.cutStart.get());
            } else {
                viewModel.cutStart.set(0L);
            }
            if (viewModel.cutEnd.get() == 0) {
                viewModel.cutEnd.set(progress);
            }
        }
        if (listener != null) {
            listener.onPrepared(progress);
        }
        binding.seekBar.setMax((int) progress);
    }


    @Override
    public void onProgress(long progress) {
        if (viewModel != null) {
            viewModel.currentPosition.set(progress);
            // Once playback reaches cutEnd, pause and rewind to cutStart, so only the chosen range
            // is heard.
            if (viewModel.cutEnd.get() <= progress) {
                if (player != null) {
                    player.pauseAudio();
                    player.seekTo((int) viewModel.cutStart.get());
                }
            }
        }
        if (listener != null) {
            listener.onPlayProgress(progress);
        }
    }

    @Override
    public void onCompletion() {
        if (viewModel != null) {
            viewModel.playIcon.set(R.drawable.ic_guanyu);
            // Completion rewinds to cutStart.
            player.seekTo((int) viewModel.cutStart.get());
        }
    }

    @Override
    public void onStatusChanged(int status) {
        // Status 2 shows the pause icon, and 0, 1 and 3 to 5 show the play icon; any other value
        // leaves the icon as it is.
        switch (status) {
            case 2:
                if (viewModel != null) {
                    viewModel.playIcon.set(R.drawable.icon_sound_edit_pause);
                }
                break;
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                if (viewModel != null) {
                    viewModel.playIcon.set(R.drawable.icon_sound_edit_play);
                }
                break;
        }
    }

    @Override
    public void onVisualizerData(byte[] data) {
        //do nothing
    }

}
