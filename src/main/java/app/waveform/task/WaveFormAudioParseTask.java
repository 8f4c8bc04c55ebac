/*
 * Parses the audio file at audioPath and passes its wave data and length to the view through a
 * static setter. Any exception is printed, and if parsing fails the view is given no data.
 */
package app.waveform.task;

import com.evmeto.pdf.app.video.vm.ParseAudioFile;
import com.evmeto.pdf.ui.v2.WaveFormForCutView;

public class WaveFormAudioParseTask implements Runnable {

    public final WaveFormForCutView waveFormView;
    public final String audioPath;

    public WaveFormAudioParseTask(WaveFormForCutView waveFormView, String audioPath) {
        this.waveFormView = waveFormView;
        this.audioPath = audioPath;
    }

    @Override
    public void run() {
        try {
            ParseAudioFile parseAudioFile = new ParseAudioFile(audioPath);
            parseAudioFile.parse();
            WaveFormForCutView.setAudioData(waveFormView, parseAudioFile.waveData, parseAudioFile.dataLength);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }
}
