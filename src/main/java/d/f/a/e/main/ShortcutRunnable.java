/*
 * Opens a screen chosen by the integer "shortcutType" in the held Bundle, using the held
 * MainActivity. Type 2 opens SoundRecorderV2Activity and type 4 opens ImportExternalAudioActivity.
 * Types 1 and 3, and any other value, open nothing.
 */
package d.f.a.e.main;

import android.os.Bundle;

import com.evmeto.pdf.app.importExternalAudio.ImportExternalAudioActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;

public class ShortcutRunnable implements Runnable {

    public final MainActivity activity;
    public final Bundle shortcutBundle;

    public ShortcutRunnable(MainActivity activity, Bundle shortcutBundle) {
        this.activity = activity;
        this.shortcutBundle = shortcutBundle;
    }

    @Override
    public void run() {
        // getInt returns 0 when the key is absent, and 0 matches no branch, so a bundle without
        // the key does nothing.
        int shortcutType = shortcutBundle.getInt("shortcutType");
        if (shortcutType == 1) {
            // nothing to open for this type
        } else if (shortcutType == 2) {
            activity.openActivity(SoundRecorderV2Activity.class);
        } else if (shortcutType == 3) {
            // nothing to open for this type
        } else if (shortcutType == 4) {
            activity.openActivity(ImportExternalAudioActivity.class);
        }
    }
}
