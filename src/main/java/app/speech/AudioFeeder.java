/*
 * Wraps a recorder so the file reader can reach its transcriber.
 */
package app.speech;

public class AudioFeeder implements FileAudioReader.AudioSink {
    public final SpeechRecorder recorder;

    public AudioFeeder(SpeechRecorder recorder) {
        this.recorder = recorder;
    }

}
