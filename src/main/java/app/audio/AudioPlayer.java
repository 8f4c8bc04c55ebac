/*
 * Wraps one Android MediaPlayer for audio playback, with optional FFT capture through a Visualizer
 * and a progress task on a Timer that runs every 100 ms. setDataSource, and startAudio when the
 * player has been stopped, call prepare, which resets the player and prepares it asynchronously.
 * The listener objects built with this instance receive the player's callbacks. startAudio,
 * pauseAudio, seekTo, rewind and fastForward act only in certain states from the status field, and
 * each change they make goes through setStatus so that mListener hears of it. On API 24 and later,
 * pausing and resuming are done by changing the playback speed instead of calling pause and start.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import app.log.AppUtils;

import com.evmeto.pdf.IApplication;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {
    //最后一次播放的资源
    public String dataSource;

    //是否启用音乐频谱采集
    public boolean visualizerEnabled;

    //播放状态：-1 未初始化、0 就绪、1 暂停、2 播放中、5 停止
    public int status = -1;

    /**
     * Playback position in milliseconds, set by seeks and reset to 0 on stop or on a new source;
     * volatile so that other threads, such as the Timer's background thread, see the latest write.
     */
    public volatile long currentPosition;

    /**
     * Created once in the constructor and shared by every progress task; release cancels it and
     * sets it to null.
     */
    public Timer timer;
    /**
     * Only one task is tracked: each startProgressTimer call overwrites this reference.
     */
    public TimerTask progressTask;

    public PlayerListener mListener;
    public PlayerCallback callback;
    /**
     * Set to true as soon as prepare creates the MediaPlayer, before asynchronous preparation has
     * finished.
     */
    public boolean prepared;
    /**
     * Set when setDataSource accepts a different source; none of the methods here clear it.
     */
    public boolean sourceChanged;
    /**
     * Length in milliseconds, used as the upper limit by fastForward and seekTo.
     */
    public int duration;
    public Visualizer visualizer;
    public MediaPlayer player;

    /**
     * When non-zero, this is the lowest position rewind will go back to.
     */
    public long startPosition;

    /**
     * Playback rate that startAudio applies on API 24 and later.
     */
    public float speed = 1f;

    /**
     * Attached to the player in prepare when not null.
     */
    public Surface surface;

    public final AudioManager audioManager;

    //扬声器模式（false 为听筒模式）
    public boolean speakerMode = true;

    /**
     * Each callback object is given this player; prepare registers all of them except
     * captureListener, which goes to the Visualizer.
     */
    public MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
    public MediaPlayer.OnErrorListener errorListener = new PlayErrorListener(this);
    public MediaPlayer.OnCompletionListener completionListener = new PlayCompletionListener(this);
    public MediaPlayer.OnPreparedListener preparedListener = new PlayPreparedListener(this);
    public MediaPlayer.OnTimedTextListener timedTextListener = new TimedTextListener(this);
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);
    public Visualizer.OnDataCaptureListener captureListener = new VisualizerListener(this);

    /**
     * Does nothing on API 23 and below. While playing, the new rate goes to the player at once;
     * otherwise it is only stored and applied by the next startAudio. A rate of 0 sent while
     * playing halts the player but is not stored, so the previous rate stays in speed.
     */
    public void setSpeed(float speed){
        if (this.speed == speed) {
            return;
        }
        AppUtils.log("MediaPlayerHelper","倍速改变："+speed);
        if (supportsPlaybackSpeed()){
            if (status==2){
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(speed);
                player.setPlaybackParams(params);
                if (speed != 0) {
                    this.speed = speed;
                }
            }else {
                this.speed = speed;
            }
        }
    }

    /**
     *  快退15秒
     */
    public void rewind() {
        AppUtils.log("MediaPlayerHelper","音频播放后退");
        // Only a playing (2) or paused (1) player is moved.
        if (status != 2 && status != 1) {
            return;
        }
        if (player == null) {
            return;
        }
        int targetPosition = player.getCurrentPosition() - 15000;
        // Example: at 10000 ms the target is -5000; with startPosition 3000 it becomes 3000, and
        // with startPosition 0 it becomes 0.
        if (targetPosition < startPosition && startPosition != 0) {
            targetPosition = (int) startPosition;
        }
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        currentPosition = targetPosition;
        player.seekTo(targetPosition);
    }

    /**
     * 快进15秒
     */
    public void fastForward() {
        AppUtils.log("MediaPlayerHelper","播放音频快进");
        if (status != 2 && status != 1) {
            return;
        }
        if (player == null) {
            return;
        }
        int targetPosition = player.getCurrentPosition() + 15000;
        // Example: with duration 60000 and position 50000 the target is 65000, which is clamped to
        // 60000.
        if (targetPosition > duration) {
            targetPosition = duration;
        }
        currentPosition = targetPosition;
        player.seekTo(targetPosition);
    }

    //创建并初始化播放器，异步准备资源
    public final void prepare() {
        // The MediaPlayer and its Visualizer are built only once; later calls reuse the same
        // player.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(errorListener);
            player.setOnVideoSizeChangedListener(videoSizeListener);
            player.setOnCompletionListener(completionListener);
            player.setOnPreparedListener(preparedListener);
            player.setOnTimedTextListener(timedTextListener);//字幕
            player.setOnSeekCompleteListener(seekCompleteListener);
            if (visualizerEnabled) {
                if (visualizer != null) {
                    visualizer.release();
                    visualizer = null;
                }
                // The Visualizer is bound to this player's audio session, so it is rebuilt with
                // each new player; if creating it fails, the error is printed and setup goes on.
                try {
                    visualizer = new Visualizer(player.getAudioSessionId());
                    // Uses the largest capture size the device allows and the maximum capture
                    // rate; the last two arguments ask for FFT data and not waveform data.
                    visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                    visualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate(), false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            prepared = true;
        }
        if (player != null) {
            // reset returns the player to the idle state that setDataSource needs, so prepare can
            // run again for a new source or after a stop.
            player.reset();
        }
        try {
            player.setDataSource(dataSource);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (surface != null) {
                player.setSurface(surface);
            }
            // prepareAsync returns at once and the ready signal comes later through
            // preparedListener. If any step throws, the error is only logged and status stays as
            // it was.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.log("MediaPlayerHelper","资源初始化异常");
        }
    }

    public boolean supportsPlaybackSpeed() {
        // M is API 23, so this holds from API 24, where PlaybackParams speed control is used.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.M);
    }

    public AudioPlayer() {
        timer = new Timer();
        // IApplication.instance must be set before any AudioPlayer is created.
        audioManager = (AudioManager) IApplication.instance.getSystemService(Context.AUDIO_SERVICE);
    }

    //进度显示
    public final void startProgressTimer() {
        progressTask = new ProgressTimerTask(this);
        // Runs the task at once and then every 100 ms on the Timer's background thread.
        timer.schedule(progressTask, 0, 100);
    }

    /**
     * 音频播放停止
     */
    public void stopAudio() {
        AppUtils.log("MediaPlayerHelper","停止播放音频");
        // There is nothing to stop before the first prepare.
        if (status == -1) {
            return;
        }
        if (player == null) {
            return;
        }
        // A stopped MediaPlayer has to be prepared again; startAudio does this for status 5 by
        // calling prepare.
        player.stop();
        setStatus(5);
        cancelProgressTimer();
        currentPosition = 0L;
        if (visualizerEnabled && visualizer != null) {
            visualizer.setEnabled(false);
        }
    }

    /**
     * Works even when no task is scheduled; the Timer itself stays alive for the next
     * startProgressTimer.
     */
    public final void cancelProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
        }
        progressTask = null;
    }

    public void setDataSource(String dataSource) {
        if (TextUtils.equals(dataSource, this.dataSource)) {//资源相同直接返回
            return;
        }
        this.dataSource = dataSource;
        // A new source clears the position and is prepared right away, without starting playback.
        sourceChanged = true;
        currentPosition = 0L;
        prepare();
    }

    public final void log(String msg) {
        AppUtils.log("MediaPlayerHelper", msg);
    }

    /**
     * 音视频播放暂停
     */
    public void pauseAudio() {
        AppUtils.log("MediaPlayerHelper","暂停播放音频");
        if (status != 2) {//不在播放状态则返回
            return;
        }
        if (player == null) {
            return;
        }
        // On API 24 and later, pausing sets speed 0, and startAudio resumes by setting the speed
        // again; older versions use pause and start.
        if (supportsPlaybackSpeed()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(0.0f));
        } else {
            player.pause();
        }
        setStatus(1);
        cancelProgressTimer();
        if (visualizerEnabled && visualizer != null) {
            visualizer.setEnabled(false);
        }
    }


    /**
     * 销毁资源
     */
    public void release() {
        // The listener is dropped first, so no status callback fires during teardown.
        mListener = null;
        if (player != null) {
            player.reset();
        }
        if (player != null) {
            player.release();
        }
        player = null;
        cancelProgressTimer();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
        }
    }

    /**
     * Each status change the methods here make passes through this method and is reported to
     * mListener synchronously, if a listener is set.
     */
    public final void setStatus(int status) {
        this.status = status;
        if (mListener != null) {
            mListener.onStatusChanged(status);
        }
    }

    /**
     * 开始播放资源
     */
    public void startAudio() {
        // Status -1 means nothing has been prepared yet, so there is nothing to start.
        if (status == 2 || status == -1) {
            return;
        }
        if (status == 1 || status == 0) {//暂停或就绪时直接开始播放
            if (supportsPlaybackSpeed()) {
                if (speed == 1.0f)
                    player.setPlaybackParams(new PlaybackParams().setSpeed(1.5f));
                // On API 24 and later, setting a non-zero speed also resumes playback, so start is
                // not called there.
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } else {
                player.start();
            }
            setStatus(2);
            startProgressTimer();
            if (visualizerEnabled && visualizer != null) {
                visualizer.setEnabled(true);
            }
        } else if ((player == null || !player.isPlaying())) {//新开始播放，初始数据
            prepare();
        }
    }

    /**
     * 移动到指定位置续播
     *
     * @param millis 目标位置（毫秒）
     */
    public void seekTo(int millis) {
        // Targets outside 0 to duration are ignored.
        if (millis < 0) {
            return;
        }
        if (millis > duration) {
            return;
        }
        if (player == null) {
            return;
        }
        currentPosition = millis;
        boolean wasPlaying = false;
        if (status == 0) {//就绪状态时先开始播放，跳转后再暂停
            wasPlaying = true;
            startAudio();
        }
        // SEEK_CLOSEST lands on the exact position rather than a nearby sync frame. Below API 26
        // the plain seekTo is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player.seekTo(millis, MediaPlayer.SEEK_CLOSEST);
        } else {
            player.seekTo(millis);
        }
        // Example: from status 0, startAudio sets 2, the seek runs, and pauseAudio sets 1, so the
        // player ends up paused at the new position instead of ready.
        if (wasPlaying) {
            pauseAudio();
        }
    }

    public interface PlayerCallback {
    }

    /**
     * AudioPlayer's own methods call only onStatusChanged on this listener, through setStatus.
     */
    public interface PlayerListener {
        //播放进度
        void onProgress(long currentMillis);

        //播放完毕回调
        void onCompletion();

        //播放状态
        void onStatusChanged(int status);

        //音乐频谱
        void onVisualizerData(byte[] data);

        void onSeek(long currentMillis);
    }
}
