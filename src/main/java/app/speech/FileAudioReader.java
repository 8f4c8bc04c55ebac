/*
 * Streams audio from a shared file or input stream to the recorder's transcriber on a worker
 * thread. run() opens the source and sends 640-byte chunks while reading stays true. On end of
 * input or a failed open, it stops the recorder itself. An outside stop only clears reading, so
 * the loop ends without a second stop. release() clears the shared sources and closes the open
 * stream.
 */
package app.speech;

import app.log.AppUtils;
import app.speech.stream.FileAudioStream;

import app.log.CommonUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAudioReader implements Runnable {
    public AudioSink sink;
    /**
     * Volatile because stop() clears it from another thread to end the read loop.
     */
    public volatile boolean reading;

    @Override
    public void run() {
        FileAudioStream stream = null;
        boolean stopSend = false;
        // An already open input stream wins over a file name when both are set.
        if (null != CommonUtils.is) {
            CommonUtils.fileAudioInputStream = new FileAudioStream(CommonUtils.is);
            stream = CommonUtils.fileAudioInputStream;
        } else if (null != CommonUtils.filename) {
            try {
                CommonUtils.fileAudioInputStream = new FileAudioStream(CommonUtils.filename);
                stream = CommonUtils.fileAudioInputStream;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                this.reading = false;
                stopSend = true;
            }
        }

        // Only the first len bytes of each read are sent, so a short final read sends no leftover
        // bytes.
        byte[] data = new byte[640];
        try {
            while (this.reading) {
                int len = stream.read(data);
                if (len == -1) { // 音频文件读完了
                    // End of input ends the loop without sending the buffer again.
                    this.reading = false;
                    stopSend = true;
                    break;
                }
                // The sink is the recorder's feeder; audio goes straight to its transcriber
                ((AudioFeeder) this.sink).recorder.transcriber.sendAudio(data, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError("读流异常" + e);
        } finally {
            // 请停止音频发送线程
            try {
                if (stopSend) {
                    ((AudioFeeder) this.sink).recorder.stop();
                }
                if (stream != null) stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
            AppUtils.log("InFileStream=reset");
            CommonUtils.filename = null;
            CommonUtils.is = null;
            FileAudioStream stream = CommonUtils.fileAudioInputStream;
            if (stream != null) {
                try {
                    // Resets the stream class's shared isRead counter to zero before closing.
                    FileAudioStream.isRead = 0L;
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Empty marker type; run() casts the sink to AudioFeeder to reach the recorder.
     */
    interface AudioSink {
    }
}
