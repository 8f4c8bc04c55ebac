/*
 * Runs one speech recognition session. start() gets an access token, reusing a cached one if it is
 * still valid, and reports status 1. startTranscriber() then opens the transcriber and feeds it
 * from the microphone or a file, while stop() ends both and keeps the accumulated time. Status
 * codes go to the listener through the handler, which also drives the duration ticker.
 * useFileInput must be set before start() to choose the source.
 */
package app.speech;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechTranscriber;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.aliRecord.AliRecognizerLanguage;

import app.audio.MediaUtils;
import app.audio.record.AudioRecorder;
import app.audio.record.RecordListener;
import app.log.AppUtils;
import app.recog.RecogManager;
import app.thread.ThreadPoolManager;

import util.prefs.Prefs;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeechRecorder implements RecordListener {
    public NlsClient client;
    public AudioRecorder session;
    public FileAudioReader fileReader;
    public SpeechTranscriber transcriber;

    public String token;
    public long startTime;
    /**
     * Milliseconds from earlier start/stop runs, added to the current run by the ticker.
     */
    public long elapsed;
    public RecorderHandler handler;
    public Runnable tickTask;
    public ExecutorService executor;

    /**
     * Chooses file input over the microphone; read by start() and startTranscriber().
     */
    public boolean useFileInput = false;
    public SpeechRecorder(RecogCallback callback) {
        AliRecognizerLanguage.PUTONGHUA.getKey();
        this.tickTask = new DurationTicker(this);
        this.handler = new RecorderHandler(callback);
    }

    public List<String> getResults() {
        return this.session != null ? this.session.pathList : null;
    }

    public void start() {
        this.client = new NlsClient();
        RecorderHandler currentHandler = this.handler;

        if(!useFileInput) {
            // The microphone recorder is built once and kept across starts, so its pathList
            // gathers every segment.
            if (this.session == null) {
                this.session = new AudioRecorder(this);
                this.session.dataDirectory = MediaUtils.getPcmDir();
            }
        }
        if(useFileInput) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            // A new reader is made on each start, while the single-thread executor is reused.
            this.fileReader = new FileAudioReader();
            this.fileReader.sink = new AudioFeeder(this);
        }
        Prefs.init(IApplication.instance, "config");
        long tokenTime = Prefs.sp.getLong("appTokenTime", 0L);
        // Reuse the cached token while its stored time (in seconds) is still ahead
        if (tokenTime == 0L) {
            ThreadPoolManager.getInstance().recorderThread.execute(new TokenFetcher(this));
        } else if (tokenTime - System.currentTimeMillis() / 1000L > 0L) {
            this.token = Prefs.getString(IApplication.instance, "appToken");
            this.notifyStatus(1);
        } else {
            ThreadPoolManager.getInstance().recorderThread.execute(new TokenFetcher(this));
        }
    }

    /**
     * Once a token is at hand (status 1): opens the transcriber with it, then feeds it from the
     * file or the microphone and reports status 2.
     */
    public void startTranscriber() {
        transcriber = client.createTranscriberRequest(new TranscriberCallback(handler));
        transcriber.setToken(token);
        // A non-zero start result is reported as status 6, leaving the ticker unstarted.
        if (transcriber.start() != 0) {
            notifyStatus(6);
            return;
        }
        startTime = System.currentTimeMillis();
        handler.post(tickTask);
        notifyStatus(2);
        if (useFileInput) {
            fileReader.reading = true;
            executor.execute(fileReader);
        } else {
            // Each run writes a new file named by the segment count, e.g. audioRecordPcm0.pcm and
            // then audioRecordPcm1.pcm.
            session.outputPath = session.dataDirectory + "/audioRecordPcm" + session.pathList.size() + ".pcm";
            session.pathList.add(session.outputPath);
            session.mAudioRecord.startRecording();
            session.setStatus(2);
            session.executorService.execute(session.recordTask);
        }
    }

    public void stop() {
        // Adds the run's length before zeroing startTime, e.g. started at 10000 and stopped at
        // 13500 adds 3500 ms; zeroing also stops the ticker's reposting.
        if (this.startTime > 0L) {
            this.elapsed += System.currentTimeMillis() - this.startTime;
        }

        this.startTime = 0L;
        this.handler.removeCallbacks(this.tickTask);
        this.notifyStatus(4);
        if (transcriber != null) {
            transcriber.stop();
        }

        if (session != null) {
            session.stop();
        }

        if (fileReader != null) {
            // Clearing reading ends the file loop without it calling stop() again.
            fileReader.reading = false;
        }
    }

    public void onData(byte[] data, long timestamp) {
        // Each microphone chunk is sent whole to the transcriber and also passed to the listener.
        transcriber.sendAudio(data, data.length);
        ((RecogManager) this.handler.listener).onRecogData(data);
    }

    public void onSegments(List<String> segments) {
        StringBuilder message = new StringBuilder();
        message.append("录音结束");
        message.append(segments);
    }

    public void onRecordStatusChanged(int status) {
        StringBuilder message = new StringBuilder();
        message.append("录音状态：");
        message.append(status);
    }

    public void onStopped() {
        AppUtils.logError("录音中断");
    }

    public void notifyStatus(int status) {
        ((RecogManager) this.handler.listener).onStatusChanged(status);
    }

}
