/*
 * Runs one recording segment. It writes raw PCM from the recorder's AudioRecord to outputPath
 * until a read returns less than a full buffer. It then turns the recorder's transitional status
 * into the final one.
 */
package app.audio.record;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordTask implements Runnable {
    private final AudioRecorder recorder;


    public RecordTask(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        FileOutputStream fos = null;
        try {
            recorder.log("开始录音="+recorder.outputPath);
            File signFile = new File(recorder.outputPath);
            if (signFile.exists()) {
                signFile.delete();
            }
            fos = new FileOutputStream(signFile);
            byte[] buffer = new byte[recorder.bufferSize];//每次读取的数据大小
            long millis = System.currentTimeMillis();//本段录音开始的时间戳
            if (recorder.startTime == 0L) {//首次录音的时候
                recorder.startTime = System.currentTimeMillis();
            }
            // The same buffer is reused for every read, so a listener must use or copy the data
            // before onData returns.
            while (recorder.mAudioRecord.read(buffer, 0, buffer.length) == buffer.length) {
                long duration = System.currentTimeMillis() - millis;//本段已录时长
                // Example: 3000 ms from earlier segments and 500 ms into this one are reported as
                // 3500 ms.
                long currentTime = duration + recorder.elapsedMillis;
                long now = System.currentTimeMillis();
                long startTime = recorder.startTime;
                if (recorder.listener != null) {//音频数据传给监听
                    recorder.listener.onData(buffer, currentTime);
                }

                fos.write(buffer);
                fos.flush();
            }
            // Adds this segment's length to the total, so the next segment continues counting from
            // it.
            recorder.elapsedMillis = System.currentTimeMillis() - millis + recorder.elapsedMillis;
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.setStatus(7);
            recorder.pause();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            recorder.log("status="+recorder.status);
            // Status 6 came from stop and 4 from pause; any other status, including 7 after an
            // error, only reports onStopped.
            if (recorder.status == 6) {//录音停止
                recorder.notifyFinished();
            } else if (recorder.status == 4) {//录音暂停
                recorder.setStatus(3);
            } else {
                if (recorder.listener != null) {
                    recorder.listener.onStopped();
                }
            }
        }
    }
}
