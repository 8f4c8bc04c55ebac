/*
 * ffmpeg listener used when saving a recording made of several segments. When ffmpeg delivers a
 * message string, it is put first in the segment list, and all segments are merged into a new
 * timestamped .wav file in the temp audio directory. The service then gets that path as its file
 * path, its recorder's path list is cleared and its player is reset. An error only resets the
 * player. The callback is cast to RecordServiceCallback to reach the service.
 */
package app.service.callback;

import app.log.CommonUtils;
import com.evmeto.pdf.app.service.SoundRecordService;

import app.ffmpeg.FfmpegListener;
import app.audio.MediaUtils;
import app.log.DateUtils;

import java.util.List;

public class RecordSaveListener implements FfmpegListener {
    public final SoundRecordService service;
    public final List segments;
    public final SoundRecordService.RecordingCallback callback;

    public RecordSaveListener(SoundRecordService soundRecordService, List list, SoundRecordService.RecordingCallback recordingCallback) {
        this.service = soundRecordService;
        this.segments = list;
        this.callback = recordingCallback;
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onMessage(String str) {
        // Inserting at index 0 places the delivered string ahead of the existing segments in the
        // merge order.
        this.segments.add(0, str);
        String formatFileTimestamp = DateUtils.formatFileTimestamp(System.currentTimeMillis());
        // The output name is the current time formatted by DateUtils, plus ".wav".
        String str2 = MediaUtils.getTempAudioDir() + "/" + formatFileTimestamp + ".wav";
        CommonUtils.mergeAudio(this.segments, str2);
        SoundRecordService.setFilePath(this.service, str2);
        SoundRecordService.getRecorder(this.service).pathList.clear();
        SoundRecordService.resetPlayer(((RecordServiceCallback) this.callback).service);
    }

    @Override
    public void onError(String str) {
        SoundRecordService.resetPlayer(((RecordServiceCallback) this.callback).service);
    }
}
