/*
 * ffmpeg listener for stopping a recording. On a message it stores the string as the service's
 * file path, resets the player, sets the recorder's elapsed time to the duration given at
 * construction, and posts event 16. The start, progress and error callbacks do nothing.
 */
package app.service.callback;

import com.evmeto.pdf.app.service.SoundRecordService;

import app.ffmpeg.FfmpegListener;

public class RecordStopListener implements FfmpegListener {
    public final SoundRecordService service;
    public final long duration;

    public RecordStopListener(SoundRecordService soundRecordService, long j) {
        this.service = soundRecordService;
        this.duration = j;
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onMessage(String str) {
        SoundRecordService.setFilePath(this.service, str);
        SoundRecordService.resetPlayer(this.service);
        SoundRecordService.getRecorder(this.service).elapsedMillis = this.duration;
        SoundRecordService.postEventFor(this.service, 16);
    }

    @Override
    public void onError(String str) {
    }
}
