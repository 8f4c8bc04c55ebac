/*
 * Plays a video through an AudioPlayer onto a Surface, tracks a selected range in milliseconds,
 * keeps the bound VideoAudioState current, and runs the ffmpeg mp3 extraction. bindSurface
 * registers a SurfaceHolderCallback with the path, and startPlayback builds the player with this
 * presenter as its listener. Each preparation then selects the whole track through onSeek, and
 * progress callbacks keep playback inside the range. Extraction reports through the listener
 * field, and every use skips it when it is null.
 */
package app.video.player;

import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.xunda.pdf.tool.R;

import app.audio.AudioPlayer;
import app.ffmpeg.FfmpegManager;
import app.log.AppUtils;
import app.log.DateUtils;
import app.log.FileUtils;
import app.recog.common.presenter.BasePresenter;
import app.audio.MediaUtils;
import app.ui.binding.VideoAudioBinding;

import java.io.File;

public class VideoAudioPresenter extends BasePresenter implements AudioPlayer.PlayerListener {
    /**
     * Range bounds in player milliseconds: onSeek resets them to 0 and the full duration, and
     * onProgress pauses once the position reaches endPos.
     */
    public int startPos = 0;
    public int endPos = 0;
    public boolean selected = false;
    public String videoPath;
    public Runnable hideHintTask = new HideHintTask(this);
    /**
     * The name the screen uses for hideHintTask when it cancels it.
     */
    public Runnable delayedTask = hideHintTask;
    public VideoAudioBinding binding;
    public ExtractListener listener;
    public AudioPlayer player;

    public VideoAudioPresenter(VideoAudioBinding binding) {
        this.binding = binding;
    }

    /**
     * Reports 50 percent, names the output with a timestamp, and sets ExtractProgressListenerB and
     * the output path on the FfmpegManager singleton before runCommand is called.
     */
    public final void extractAudio(String videoPath) {
        if (listener != null) {
            listener.onExtractProgress(50);
        }
        // 音频文件方式
        String audioName = "抽取" + DateUtils.formatFileTimestamp(System.currentTimeMillis()) + ".mp3";
        String audioPath = MediaUtils.getFileDir() + "/" + audioName;
        FfmpegManager manager = FfmpegManager.getInstance();
        manager.listener = new ExtractProgressListenerB(this, audioName);
        manager.outputPath = audioPath;
        // A file of the same name is removed first. The command drops the video stream (-vn),
        // encodes the audio with libmp3lame into mp3, and overwrites with -y.
        FileUtils.deleteFile(new File(audioPath));
        // ffmpeg -i big_buck_bunny.mp4 -vn -f mp3 -acodec libmp3lame -y bunny.mp3
        manager.runCommand(new String[]{"-i", videoPath, "-vn", "-f", "mp3", "-acodec", "libmp3lame", "-y",
                audioPath});
    }

    public void bindSurface(String videoPath, SurfaceView surfaceView) {
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(new SurfaceHolderCallback(this, videoPath));
    }

    @Override
    public void onStatusChanged(int status) {

    }

    /**
     * Called by PlayPreparedListener with the prepared duration. It selects the whole track, shows
     * its length, marks a selection, shows the hint, and restarts from startPos. For example, a
     * duration of 90500 sets endPos to 90500.
     */
    @Override
    public void onSeek(long duration) {
        binding.state.position.set(0);
        binding.state.duration.set(duration);
        startPos = 0;
        endPos = (int) duration;
        binding.state.selectedText.set("已选取：" + DateUtils.formatDurationOptionalHours((endPos - startPos)));
        selected = true;
        binding.state.iconRes.set(R.drawable.ic_logo);
        scheduleHideHint();
        resumePlayback();
    }

    /**
     * Reads player.status without a null check, so it must run after startPlayback; status 2 is
     * the playing status set by PlayPreparedListener.
     */
    public void pauseIfPlaying() {
        if (player.status == 2) {
            player.pauseAudio();
        }
        binding.state.iconRes.set(R.drawable.ic_logo);
    }

    /**
     * Removing any pending hideHintTask first restarts the countdown, so the hint stays up for the
     * full delay after the latest call.
     */
    public void scheduleHideHint() {
        AppUtils.removeCallbacks(hideHintTask);
        binding.state.hintVisible.set(true);
        AppUtils.postDelayed(hideHintTask, 3000);
    }

    /**
     * Does nothing until startPlayback has created a player, and always starts from startPos
     * rather than the current position.
     */
    public void resumePlayback() {
        if (player != null) {
            player.seekTo(startPos);
            player.startAudio();
            binding.state.iconRes.set(R.drawable.ic_logo);
        }
    }

    /**
     * Rewinds to the range start and clears the waveform, so the next play begins at the
     * selection.
     */
    @Override
    public void onCompletion() {
        if (player != null) {
            player.seekTo(startPos);
        }
        binding.state.iconRes.set(R.drawable.ic_logo);
        binding.waveForm.reset();
    }

    @Override
    public void onProgress(long currentPosition) {
        binding.state.position.set(currentPosition);
        binding.waveForm.setPlayerPosition((float) currentPosition / player.duration);
        if (currentPosition >= endPos) {
            player.pauseAudio();
            player.seekTo(startPos);
        }
    }

    @Override
    public void onVisualizerData(byte[] wave) {

    }

    /**
     * Ignores a null surface or an empty path. Each call makes a new AudioPlayer and sets its
     * surface, the PlayerCallback that VideoSizeListener casts, and this presenter as listener,
     * before setDataSource.
     */
    public final void startPlayback(String videoPath, Surface surface) {
        if (surface == null || TextUtils.isEmpty(videoPath)) {
            return;
        }
        this.videoPath = videoPath;
        player = new AudioPlayer();
        player.surface = surface;
        player.callback = new PlayerCallback(this);
        player.mListener = this;
        player.setDataSource(this.videoPath);
    }
}
