/*
 * RecordingCallback that holds only its SoundRecordService, which RecordSaveListener reads back
 * after a cast.
 */
package app.service.callback;

import com.evmeto.pdf.app.service.SoundRecordService;

public class RecordServiceCallback implements SoundRecordService.RecordingCallback {
    public final SoundRecordService service;

    public RecordServiceCallback(SoundRecordService soundRecordService) {
        this.service = soundRecordService;
    }
}
