/*
 * Bridges a SpeechRecorder to one RecogListener: each recorder callback becomes a RecogEntity with
 * a type code and is passed on. Status callbacks also drive the recorder by starting transcription
 * or stopping it. Final results build up in recogTx, which the save runnables read when a
 * recording is written to a file. recordFile needs start to have created the recorder, or it
 * reports a failure. Because release clears the listener, every forward checks it for null.
 */
package app.recog;

import android.text.TextUtils;

import com.alibaba.idst.util.SpeechTranscriber;
import app.log.CommonUtils;
import com.evmeto.pdf.aliRecord.entity.RecogEntity;
import app.speech.stream.FileAudioStream;
import com.evmeto.pdf.db.entity.FileEntity;

import app.audio.record.AudioRecorder;
import app.speech.FileAudioReader;
import app.speech.RecogCallback;
import app.speech.SpeechRecorder;
import app.thread.ThreadPoolManager;

import java.util.List;

/**
 * 使用SpeechRecorder进行录音，RecogManager作为消息转发器，把SpeechRecorder的结果转成RecogEntity给到监听器
 */
public class RecogManager implements RecogCallback {
    public RecogListener listener;
    public int recogStatus;
    public SpeechRecorder recognizer;
    public String filePath;
    public long lastRecogTime;
    /**
     * Holds all final results plus the inserted breaks. It is cleared only by status 5, not by
     * release, and is read by the save runnables on executor threads.
     */
    public StringBuffer recogTx = new StringBuffer();
    /**
     * Number of 100-character blocks the text may reach before the next forced break. It starts at
     * 1 and release resets it to 1.
     */
    public int segmentCount = 1;
    public RecogManager(RecogListener listener) {
        this.listener = listener;
    }

    public static void notifyListener(RecogManager recogManager, RecogEntity entity) {
        RecogListener listener = recogManager.listener;
        if (listener != null) {
            listener.onRecogEntity(entity);
        }
    }

    public void start() {
        // The recorder is created once and reused by later starts, because release does not clear
        // this field.
        if (recognizer == null) {
            recognizer = new SpeechRecorder(this);
        }
        if (!TextUtils.isEmpty(filePath)) {//从文件读取音频进行识别
            // A non-empty filePath switches the recorder to file input, publishes the path through
            // the static CommonUtils.filename, and resets the static FileAudioStream.isRead to 0.
            recognizer.useFileInput = true;
            CommonUtils.filename = filePath;
            FileAudioStream.isRead = 0L;
        }
        recognizer.start();
    }

    public void release() {
        // The listener is cleared before the recorder is shut down, so events raised while
        // stopping reach no listener.
        lastRecogTime = 0;
        segmentCount = 1;
        listener = null;
        if (recognizer != null) {
            SpeechTranscriber transcriber = recognizer.transcriber;
            if (transcriber != null) {
                transcriber.stop();
            }
            recognizer.client.release();
            AudioRecorder audioRecorder = recognizer.session;
            if (audioRecorder != null) {
                audioRecorder.release();
            }
            FileAudioReader fileReader = recognizer.fileReader;
            if (fileReader != null) {
                fileReader.release();
            }
        }
    }

    public void notifyRecogError() {
        RecogEntity entity = new RecogEntity(1, false);
        if (listener != null) {
            listener.onRecogEntity(entity);
        }
    }

    /**
     * 最终识别结果
     */
    @Override
    public void onFinalResult(String result) {
        String logText = "识别最终结果：" + result;
        long now = System.currentTimeMillis();
        // The gap check is skipped for the first result, while lastRecogTime is 0. After that, a
        // pause of more than 5000 ms between final results starts a new line.
        if (lastRecogTime > 0 && now - lastRecogTime > 5000) {//当超过5秒没输入，自动增加回车
            recogTx.append("  ");
            recogTx.append("\n");
        }
        recogTx.append(result);
        // The length counts the whole text, including earlier breaks. With segmentCount 1, a
        // 105-character text gets a break and segmentCount becomes 2, so the next break waits
        // until the text passes 200.
        if (recogTx.toString().length() > 100 * segmentCount) {//超过100个字符后增加回车，用于换行显示
            recogTx.append("  ");
            recogTx.append("\n");
            segmentCount++;
        }
        lastRecogTime = System.currentTimeMillis();
        RecogEntity entity = new RecogEntity(8, true);
        entity.setRecogTx(recogTx.toString());
        if (listener != null) {
            listener.onRecogEntity(entity);
        }
    }

    public void recordFile(String fileName, int type, FileSavedCallback callback) {
        if (recognizer != null) {
            // The recorded segments are taken here and merged on the io executor. With no
            // recorder, start was never called, so a failed RecogEntity(9) is sent at once.
            List recordList = recognizer.getResults();
            ThreadPoolManager.getInstance().ioExecutor.execute(new SaveRecordCallbackRunnable(this, fileName, recordList, type, callback));
        } else {
            RecogEntity entity = new RecogEntity(9, false);
            if (listener != null) {
                listener.onRecogEntity(entity);
            }
        }
    }

    public interface FileSavedCallback {
        void onFileSaved(FileEntity file);
    }

    public interface RecogListener {
        void onRecogEntity(RecogEntity entity);
    }

    /**
     * 实时返回的临时结果
     */
    @Override
    public void onTempResult(String result) {
        String logText = "识别临时结果：" + result;
        RecogEntity entity = new RecogEntity(8, true);
        // The partial result is shown after the stored text but is not stored, so the next final
        // result supersedes it.
        entity.setRecogTx(recogTx.toString() + result);
        if (listener != null) {
            listener.onRecogEntity(entity);
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        String logText = "识别音量：" + volume;
        RecogEntity entity = new RecogEntity(7, true);
        entity.setRecogVolume(volume);
        if (listener != null) {
            listener.onRecogEntity(entity);
        }
    }

    @Override
    public void onTimeChanged(long time) {
        RecogEntity entity = new RecogEntity(6, true);
        entity.setRecogTime(time);
        if (listener != null) {
            listener.onRecogEntity(entity);
        }
    }

    @Override
    public void onRecogData(byte[] data) {
        // Raw audio bytes share type 7 with the volume event; only the filled field differs.
        RecogEntity entity = new RecogEntity(7, true);
        entity.setRecogData(data);
        if (listener != null) {
            listener.onRecogEntity(entity);
        }
    }

    /**
     * 识别状态改变，按状态转发对应的RecogEntity
     */
    @Override
    public void onStatusChanged(int status) {
        recogStatus = status;
        String logText = "识别状态：" + status;
        // Status to entity type: 1→1, 2→3, 4→5, 5→10 (which also clears the text), and 6 and 7→4.
        // Other statuses forward nothing.
        switch (status) {
            case 1:
                RecogEntity entity = new RecogEntity(1, true);
                if (listener != null) {
                    listener.onRecogEntity(entity);
                }
                break;
            case 2:
                RecogEntity statusEntity1 = new RecogEntity(3, true);
                if (listener != null) {
                    listener.onRecogEntity(statusEntity1);
                }
                break;
            case 4:
                RecogEntity statusEntity2 = new RecogEntity(5, true);
                if (listener != null) {
                    listener.onRecogEntity(statusEntity2);
                }
                break;
            case 5:
                recogTx.setLength(0);
                RecogEntity statusEntity4 = new RecogEntity(10, true);
                if (listener != null) {
                    listener.onRecogEntity(statusEntity4);
                }
                break;
            case 6:
                RecogEntity statusEntity3 = new RecogEntity(4, true);
                if (listener != null) {
                    listener.onRecogEntity(statusEntity3);
                }
                break;
            case 7:
                RecogEntity statusEntity5 = new RecogEntity(4, true);
                if (listener != null) {
                    listener.onRecogEntity(statusEntity5);
                }
                break;
            default:
                break;
        }
        // These actions run after the listener has been told, so it sees the status before
        // transcription starts or the recorder stops.
        if (status == 1) {//已取得token，开始识别
            recognizer.startTranscriber();
        }
        if (status == 6) {//关闭录音
            recognizer.stop();
        }
    }
}
