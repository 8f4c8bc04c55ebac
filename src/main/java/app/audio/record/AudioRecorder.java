/*
 * Records 16 kHz mono 16-bit PCM from the microphone through one AudioRecord, turning on automatic
 * gain control and noise suppression when the device has them. The reading runs in RecordTask,
 * which shares this object's fields. pause and stop set a transitional status (4 or 6) and stop
 * the AudioRecord, and RecordTask's cleanup turns that into paused (3) or finished (5).
 * notifyFinished gives the listener a copy of the segment paths and then clears them.
 */
package app.audio.record;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Environment;

import app.log.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioRecorder extends AudioRecorderBase implements RecorderControl{
    public String dataDirectory;
    public ExecutorService executorService;
    //录音状态：0 未就绪、1 就绪、2 录音中、3 已暂停、4 暂停中、5 已结束、6 停止中、7 异常
    public volatile int status = 0;
    public RecordListener listener;

    public String outputPath;
    public volatile long startTime;
    /**
     * Paths of recorded segments; notifyFinished clears them once they are handed to the listener,
     * and release deletes any that are left.
     */
    public List<String> pathList;
    public long elapsedMillis;//录音时长
    public Runnable recordTask;

    public AudioRecorder(RecordListener listener) {
        recordTask = new RecordTask(this);
        dataDirectory = Environment.getDataDirectory().getAbsolutePath();
        pathList = new ArrayList<>();
        this.listener = listener;
        elapsedMillis = 0L;
        executorService = Executors.newSingleThreadExecutor();
        // bufferSize is the device minimum for this format and is also the size of each read in
        // RecordTask.
        this.bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        this.mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize);
        //自动增益控制
        if (AutomaticGainControl.isAvailable()) {
            gainControl = AutomaticGainControl.create(mAudioRecord.getAudioSessionId());
            if (gainControl != null) {
                gainControl.setEnabled(true);
            }
        }
        //降噪
        if (NoiseSuppressor.isAvailable()) {
            noiseSuppressor = NoiseSuppressor.create(mAudioRecord.getAudioSessionId());
            if (noiseSuppressor != null) {
                noiseSuppressor.setEnabled(true);
            }
        }
        setStatus(1);
    }

    public int getStatus() {
        return status;
    }



    public final void notifyFinished() {
        setStatus(5);
        if (listener != null) {
            List<String> paths = null;
            try {//序列化深拷贝路径列表
                // The copy lets the listener keep its list while pathList is cleared below.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                new ObjectOutputStream(bos).writeObject(pathList);
                ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
                paths = (List<String>) new ObjectInputStream(bis).readObject();
            } catch (Exception e) {
                //拷贝失败时回传 null
            }
            listener.onSegments(paths);
        }
        pathList.clear();
    }

    public void stop() {
        if (mAudioRecord == null || mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            throw new IllegalStateException("录音未初始化");
        }
        if (status == 0 || status == 6) {
            return;
        }
        // In status 1, 3 or 5 no record task is running, so the recording is finished here directly.
        if (status == 3 || status == 1 || status == 5) {//已暂停时直接结束并回传文件列表
            mAudioRecord.stop();
            notifyFinished();
        } else {
            // While recording (2), pausing (4) or after an error (7), status 6 is set before
            // stopping, so when RecordTask's read loop ends its cleanup sees 6 and calls
            // notifyFinished.
            setStatus(6);
            mAudioRecord.stop();
        }
    }

    public void pause() {
        if (mAudioRecord == null || mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            throw new IllegalStateException("录音未初始化");
        }
        if (status == 2 && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            // Status 4 is set before the stop, so that RecordTask, whose loop ends after the stop,
            // moves to 3 instead of reporting a stop.
            setStatus(4);
            mAudioRecord.stop();
        }
    }


    public void release() {
        if (executorService != null) {
            // shutdown lets a running RecordTask finish but accepts no new tasks.
            executorService.shutdown();
        }
        executorService = null;
        if (mAudioRecord != null) {
            mAudioRecord.release();
        }
        mAudioRecord = null;
        if (gainControl != null) {
            gainControl.release();
        }
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
        }
        elapsedMillis = 0L;

        // Because notifyFinished empties pathList, this deletes only segments that were never
        // handed to the listener.
        CommonUtils.deleteFiles(pathList);
    }

    public void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onRecordStatusChanged(status);
        }
    }
}
