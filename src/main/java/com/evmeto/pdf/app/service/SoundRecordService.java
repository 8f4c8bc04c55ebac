/*
 * An Android service that owns the audio recorder and player and is driven by ActivityRecordEntity
 * events from EventBus, replying with FileRecordEntity events that carry numeric codes. Each
 * recording start adds a new PCM segment file to the recorder's pathList. A save either merges
 * those segments into a WAV, stores its path in filePath and prepares the player on it, or, when
 * filePath is already set, converts that file through FFmpeg to raw PCM and passes the result to
 * RecordSaveListener. Recorder and player callbacks are re-posted as events. A persistent
 * notification is shown while recording and is cancelled on any other recorder status.
 */
package com.evmeto.pdf.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.log.CommonUtils;
import com.hjq.permissions.XXPermissions;
import com.xunda.pdf.tool.R;

import app.audio.AudioPlayer;
import app.audio.MediaUtils;
import app.audio.record.AudioRecorder;
import app.audio.record.AudioRecorderBase;
import app.audio.record.RecordListener;
import app.ffmpeg.FfmpegManager;
import app.log.AppUtils;
import app.log.DateUtils;
import app.log.FileUtils;
import app.recorder.entity.ActivityRecordEntity;
import app.recorder.entity.FileRecordEntity;
import app.service.callback.RecordSaveListener;
import app.service.callback.RecordServiceCallback;
import app.service.callback.RecordStopListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundRecordService extends Service implements RecordListener, AudioPlayer.PlayerListener {
    /**
     * Returns a plain Binder that exposes no methods, so bound clients cannot call this service
     * through it; all interaction goes through EventBus.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    /**
     * Path of the current merged or cut recording. When it is non-null, convertAndSave takes the
     * FFmpeg branch instead of merging segments, and onSegments renames this file.
     */
    public String filePath;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // Registering here lets eventBusEntity receive requests; onDestroy unregisters so the bus
        // no longer holds this service.
        EventBus.getDefault().register(this);
        postEvent(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recorder and player before unregistering, so no event handler runs against
        // released objects.
        if (recorder != null) {
            recorder.release();
        }
        if (player != null) {
            player.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private static final String TAG = "SoundRecordService";

    public AudioRecorder recorder;
    public AudioPlayer player;

    /**
     * Without RECORD_AUDIO it posts code 1 and creates nothing. Otherwise it builds the recorder
     * only once, and later calls keep the existing instance and its segments.
     */
    public final void initRecorder() {
        Log.d(TAG, "initAudioRecord");
        if (!XXPermissions.isHasPermission(this, "android.permission.RECORD_AUDIO")) {
            postEvent(1);
        } else if (recorder == null) {
            recorder = new AudioRecorder(this);
            recorder.dataDirectory = MediaUtils.getPcmDir();
        }
    }

    /**顶部通知*/
    public NotificationManagerCompat notificationManager;
    /**
     * Built on the first successful start and reused for every later notification.
     */
    public NotificationCompat.Builder builder;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the two most severe trim levels trigger the emergency save below.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL || level == TRIM_MEMORY_COMPLETE) {
            if (recorder != null) {
                // While recording (status 2, which startOnly sets), the segments captured so far
                // are merged into a timestamped WAV in the file directory and registered, so the
                // partial take is kept before the recorder is discarded.
                if (recorder.status == 2) {
                    List<String> pathList = recorder.pathList;
                    String title = DateUtils.formatFileTimestamp(System.currentTimeMillis());
                    title += ".wav";
                    String outputPath = MediaUtils.getFileDir() + "/" + title;
                    CommonUtils.mergeAudio(pathList, outputPath);
                    long fileSize = AppUtils.getFileSize(outputPath);
                    long duration = MediaUtils.getAudioDuration(outputPath);
                    MediaUtils.createAudioFileEntityWithType(title, false,
                            7, null, fileSize, duration);
                    recorder.pathList.clear();
                    recorder.release();
                    recorder = null;
                    // Rebuilds a fresh recorder, checking the permission again.
                    initRecorder();
                }
            }
            // At these levels the player is dropped in every case, recording or not.
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    /**修改名字*/
    public String saveName;

    /**
     * Pauses first so that no segment is still being written while pathList is read.
     */
    public final void convertAndSave() {
        if (recorder == null) {
            return;
        }
        recorder.pause();
        RecordServiceCallback callback = new RecordServiceCallback(this);
        List<String> pathList = recorder.pathList;
        // Re-saves an existing file. FFmpeg overwrites the output (-y) and writes raw signed
        // 16-bit little-endian, 1 channel, 16000 Hz PCM to a name built from the current millis.
        if (filePath != null) {
            String outputPath = MediaUtils.getPcmDir() + "/" + System.currentTimeMillis() + ".pcm";
            FfmpegManager instance = FfmpegManager.getInstance();
            // The shared singleton reads listener and outputPath when the command finishes, so
            // both are set before runCommand. Any leftover file at that path is deleted first.
            instance.listener = new RecordSaveListener(this, pathList, callback);
            instance.outputPath = outputPath;
            FileUtils.deleteFile(new File(outputPath));
            instance.runCommand(new String[]{"-y", "-i", filePath, "-acodec", "pcm_s16le", "-f", "s16le", "-ac", "1", "-ar", "16000", outputPath});
        } else {
            //保存到wav
            String audioName = DateUtils.formatFileTimestamp(System.currentTimeMillis()) + ".wav";
            // This local shadows the field, so the field is assigned through
            // SoundRecordService.this below.
            String filePath = MediaUtils.getTempAudioDir() + "/" + audioName;
            CommonUtils.mergeAudio(pathList, filePath);
            SoundRecordService.this.filePath = filePath;
            // Clearing the list makes the next start number its segments from 0 again.
            recorder.pathList.clear();
            resetPlayer(callback.service);
        }
    }

    public final void postEvent(int what) {
        EventBus.getDefault().post(new FileRecordEntity(what));
    }

    /**
     * 开始录音，成功返回true
     */
    private boolean startOnly(AudioRecorder recorder) {
        if (recorder.mAudioRecord == null || recorder.status == 0
                || recorder.mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            recorder.log("录音未初始化");
            return false;
        }
        if (recorder.status == 2
                || recorder.mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            recorder.log("正在录音");
            return false;
        }
        // The timer is reset only for the first segment, so resuming after a pause keeps counting
        // from the earlier total.
        if (recorder.pathList.size() == 0) {
            recorder.elapsedMillis = 0L;
        }
        // The name uses the count before the add. With an empty list the file is
        // audioRecordPcm0.pcm, and with two segments already it is audioRecordPcm2.pcm.
        recorder.outputPath = recorder.dataDirectory + "/audioRecordPcm" + recorder.pathList.size() + ".pcm";
        recorder.pathList.add(recorder.outputPath);
        try {
            // Exceptions from startRecording are printed and swallowed; success is judged only by
            // the recording state checked below.
            try {
                recorder.mAudioRecord.startRecording();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            if (recorder.mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                throw t;
            }
        }
        if (recorder.mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return false;
        }
        // The status is set before recordTask is queued on the executor.
        recorder.setStatus(2);
        recorder.executorService.execute(recorder.recordTask);
        return true;
    }

    /**
     * POSTING delivers on the poster's thread, so these handlers run on whatever thread sent the
     * entity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBusEntity(ActivityRecordEntity entity) {
        if (entity == null) {
            return;
        }
        Log.d(TAG, "SoundRecordActivityEntity{saveNewFileName='" + entity.saveNewFileName + '\'' +
                entity.type + '}');
        switch (entity.type) {
            case 9:
                initRecorder();
                break;
            // Acts as a toggle. While recording it saves, and from status 1, 3 or 5 it starts a
            // new segment. Any other status does nothing.
            case 4:
                saveName = null;
                if (recorder != null) {
                    int status = recorder.getStatus();
                    switch (status) {
                        case 2:
                            convertAndSave();
                            break;
                        case 1:
                        case 3:
                        case 5:
                            boolean startOk = startOnly(recorder);
                            if (startOk) {
                                if (player != null) {
                                    player.release();
                                }
                                if (builder == null) {
                                    // Below Android O no channel is created and the builder
                                    // receives a null channel id.
                                    String CHANNEL_ID = null;
                                    int SDK_INT = Build.VERSION.SDK_INT;
                                    if (SDK_INT >= Build.VERSION_CODES.O) {
                                        NotificationManager manager = (NotificationManager)
                                                getSystemService(Context.NOTIFICATION_SERVICE);
                                        CHANNEL_ID = "com.lb.recordIdentify.record";
                                        String NAME = "voiceRecord";
                                        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                                                NAME, NotificationManager.IMPORTANCE_HIGH);
                                        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                                        manager.createNotificationChannel(channel);
                                    }
                                    builder = new NotificationCompat.Builder(this, CHANNEL_ID);
                                    builder.setContentTitle("录音中，请勿关闭app");
                                    builder.setAutoCancel(false);
                                    builder.setOngoing(true);
                                    builder.setSmallIcon(R.drawable.login_logo);
                                    // 高优先级
                                    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                                }
                                if (notificationManager == null) {
                                    notificationManager = NotificationManagerCompat.from(this);
                                }
                                // Uses id 10, the same id that onRecordStatusChanged cancels.
                                notificationManager.notify(10, builder.build());
                                Log.d(TAG, "显示通知");
                                postEvent(7);
                            }
                            break;
                    }
                }
                break;
            case 5:
                convertAndSave();
                break;
            // Discards the take. The file is deleted and filePath cleared only if the file exists;
            // the recorder is stopped and its segments and timer reset. The player is released but
            // its reference is kept.
            case 10:
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                        filePath = null;
                    }
                }
                if (recorder != null) {
                    recorder.pause();
                    recorder.mAudioRecord.stop();
                    recorder.pathList.clear();
                    recorder.elapsedMillis = 0L;
                }
                if (player != null) {
                    player.release();
                }
                postEvent(10);
                break;
            case 11:
                if (player != null) {
                    // Pauses if playing (status 2); otherwise it seeks to entity.startTime and
                    // starts playback.
                    if (player.status == 2) {
                        player.pauseAudio();
                    } else {
                        player.seekTo((int) entity.startTime);
                        player.startAudio();
                    }
                }
                break;
            case 16:
                // Cuts the range from 0 to duration out of the current file into the temp
                // directory under a unique name prefixed with "裁剪-", built from split[0] (the
                // name) and split[1] (the extension). RecordStopListener receives the result.
                long duration = entity.duration;
                if (player != null) {
                    player.pauseAudio();
                    String[] split = MediaUtils.splitFileName(filePath);
                    String startName = split[0].trim();
                    startName = FileUtils.getUniqueFileName(startName, '.' + split[1], 0);
                    startName = "裁剪-" + startName;
                    String output = MediaUtils.getTempAudioDir() + "/" + startName;
                    FfmpegManager instance = FfmpegManager.getInstance();
                    RecordStopListener listener = new RecordStopListener(this, duration);
                    instance.cut(filePath, output, DateUtils.formatDuration(0L), DateUtils.formatDuration(duration),
                            listener);
                }
                break;
            case 18:
                if (recorder != null) {
                    recorder.enableNoiseSuppressor(entity.recording);
                }
                break;
            case 19:
                // Writes the shared static field on AudioRecorderBase, so it affects whatever
                // recorder reads it afterwards rather than only the current one.
                boolean channel1 = entity.renamed;
                if (channel1) {
                    AudioRecorderBase.channelConfig = AudioFormat.CHANNEL_IN_STEREO;
                } else {
                    AudioRecorderBase.channelConfig = AudioFormat.CHANNEL_IN_MONO;
                }
                break;
            case 6:
                if (recorder != null) {
                    // The name is stored before stop because onSegments reads saveName when the
                    // recorder reports its segments.
                    saveName = entity.saveNewFileName;
                    recorder.stop();
                }
                break;
        }
    }

    @Override
    public void onStatusChanged(int status) {
        // Status 2 posts code 12, and the listed non-recording statuses post 13. Any other value
        // posts nothing.
        switch (status) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                postEvent(13);
                break;
            case 2:
                postEvent(12);
                break;
        }
    }

    /**
     * 非录音状态时取消通知，并发送状态变化
     */
    @Override
    public void onRecordStatusChanged(int status) {
        // Any status other than recording removes the notification with id 10; every status is
        // then forwarded as code 3.
        if (status != 2) {
            if (notificationManager == null) {
                notificationManager = NotificationManagerCompat.from(this);
            }
            notificationManager.cancel(null, 10);
        }
        FileRecordEntity entity = new FileRecordEntity(3);
        entity.state = status;
        EventBus.getDefault().post(entity);
    }

    @Override
    public void onData(byte[] data, long time) {
        // Forwards each captured buffer and its record time as code 2.
        FileRecordEntity entity = new FileRecordEntity(2);
        entity.audioData = data;
        entity.recordTime = time;
        EventBus.getDefault().post(entity);
    }

    @Override
    public void onVisualizerData(byte[] data) {

    }

    /**
     * 进度
     */
    @Override
    public void onProgress(long time) {
        // Playback position is sent as code 14 in pausedTime.
        FileRecordEntity entity = new FileRecordEntity(14);
        entity.pausedTime = time;
        EventBus.getDefault().post(entity);
    }

    /**
     * 进度到达
     */
    @Override
    public void onSeek(long time) {
        // The reached position is sent as code 15 in stopTime.
        FileRecordEntity entity = new FileRecordEntity(15);
        entity.stopTime = time;
        EventBus.getDefault().post(entity);
    }

    @Override
    public void onCompletion() {
        if (player != null) {
            // Rewinds to 0 so the next start plays from the beginning.
            player.seekTo(0);
        }
        postEvent(17);
    }

    @Override
    public void onStopped() {
        postEvent(10);
    }

    @Override
    public void onSegments(List<String> list) {
        // Ignores the segment list and moves the file at filePath into the file directory under
        // saveName. For example, a saveName of "a.wav" becomes fileDir/a.wav. If the rename fails,
        // nothing is registered and no event is posted.
        String path = MediaUtils.getFileDir() + "/" + saveName;
        File file = new File(filePath);
        if (!file.renameTo(new File(path))) {
            return;
        }
        if (path == null) {
            AppUtils.logError("保存路径为null");
            return;
        }
        long fileSize = AppUtils.getFileSize(path);
        long duration = MediaUtils.getAudioDuration(path);
        // Takes the text after the last '/' as the name to register.
        String audioName = path.substring(path.lastIndexOf("/") + 1, path.length());
        MediaUtils.createAudioFileEntityWithType(audioName, false,
                7, null, fileSize, duration);
        postEvent(8);
    }

    /**
     * Static accessors let helper classes such as the listeners act on this service.
     */
    public static void postEventFor(SoundRecordService service, int what) {
        service.postEvent(what);
    }

    public interface RecordingCallback {

    }

    /**
     * Always ends with a new player, because the second check is true after the first block. That
     * player listens through this service and is prepared on the current filePath from position 0.
     */
    public static void resetPlayer(SoundRecordService service) {
        if (service.player != null) {
            service.player.release();
            service.player = null;
        }
        if (service.player == null) {
            service.player = new AudioPlayer();
            service.player.visualizerEnabled = false;
            service.player.mListener = service;
        }
        service.player.dataSource = service.filePath;
        service.player.sourceChanged = true;
        service.player.currentPosition = 0L;
        service.player.prepare();
    }

    public static AudioRecorder getRecorder(SoundRecordService service) {
        return service.recorder;
    }

    /**
     * Returns the path it stores so that callers can use it inline.
     */
    public static String setFilePath(SoundRecordService service, String path) {
        service.filePath = path;
        return path;
    }

}
