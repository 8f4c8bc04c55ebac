/*
 * Reports recording time to the listener every 500 ms as the stored total plus the current span,
 * reposting itself until stopTimer zeroes startTimeMillis.
 */
package audio.recog;

public class ElapsedTicker implements Runnable {
  public final AudioRecognizer recognizer;

  public ElapsedTicker(AudioRecognizer recognizer) {
    this.recognizer = recognizer;
  }

  @Override public void run() {
    if (recognizer.startTimeMillis > 0) {
      long sum = recognizer.elapsedMs + (System.currentTimeMillis() - recognizer.startTimeMillis);
      if (recognizer.listener != null) {
        recognizer.listener.onElapsedChanged(sum);
      }
      recognizer.handler.postDelayed(this, 500);
    }
  }
}
