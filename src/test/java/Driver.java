import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Does the host's part for the start command and the tests: launches screens as Android would and taps through them. */
public class Driver {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The recordings the paced microphone below serves, and those whose next read is to come up short. */
    static final Set<AudioRecord> heard = ConcurrentHashMap.newKeySet(), ending = ConcurrentHashMap.newKeySet();

    /**
     * A new start of the app: the converter screens and the download start a microphone recogniser (RecogManager) that
     * nothing releases, and an earlier test's would go on reading the microphone, so those are ended first (hush).
     */
    public Driver() {
        // The host's microphone hears silence at the pace a real one gives it (Robolectric's default source returns at once,
        // and a recorder left running would fill the disk). Tests that feed sound set their own source after this.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                if (ending.remove(record)) {
                    heard.remove(record);
                    return 0;
                }
                heard.add(record);
                try {
                    Thread.sleep(Math.max(1, size * 1000L / (record.getSampleRate() * record.getChannelCount() * 2L)));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                Arrays.fill(data, offset, offset + size, (byte) 0);
                return size;
            }
        });
        hush();
        Device.start(app);
    }

    /**
     * Ends the recordings still reading the paced microphone, such as that of the recogniser the download starts and
     * nothing keeps: a short read ends the recorder's loop. Waits until each has read it, before a test sets its own source.
     */
    public static void hush() {
        heard.removeIf(record -> record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING);
        ending.addAll(heard);
        for (int i = 0; i < 200 && !ending.isEmpty(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ending.clear();
    }
    /** The screen each one was started from, which gets its result when it finishes. */
    final Map<ActivityController<? extends Activity>, Activity> starters = new HashMap<>();

    /** Grants every permission the manifest asks for, as a user would. */
    public Driver grantAll() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        return this;
    }

    public Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        return new Intent(main).setClassName(app, found.get(0).activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        Device.shown(current());
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper (and its delayed posts) for a while, so background answers arrive; follows started and finished screens. */
    public void settle() throws Exception {
        long ms = Long.getLong("wait", 1500);
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            follow();
        }
    }

    /** Settles until the condition holds (answers from other threads can take a while on a busy machine), for at most 30 s. */
    public boolean settleUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            settle();
        }
        return done.getAsBoolean();
    }

    void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("[start] intent for another app: " + next);
                continue;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity top = current();
                if (top != null && top.getClass() == cls && (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    stack.peek().newIntent(next);
                    continue;
                }
                ActivityController<? extends Activity> below = stack.peek();
                if (below != null && !below.get().isFinishing()) {
                    below.pause();
                }
                stack.push(Robolectric.buildActivity(cls, next).setup());
                Device.shown(current());
                        if (below != null) {
                    starters.put(stack.peek(), below.get());
                }
            } catch (ClassNotFoundException e) {
                System.out.println("[start] no such screen: " + next.getComponent().getClassName());
            }
        }
        ActivityController<? extends Activity> top = stack.peek();
        for (ActivityController<? extends Activity> screen : new ArrayList<>(stack)) {
            if (screen.get().isFinishing()) {
                stack.remove(screen);
                screen.pause().stop().destroy();
                deliverResult(screen);
            }
        }
        if (top != stack.peek() && !stack.isEmpty()) {
            stack.peek().resume();
        }
    }

    /** Hands a finished screen's result to the screen that started it, if that one asked for a result. */
    void deliverResult(ActivityController<? extends Activity> screen) {
        Activity starter = starters.remove(screen);
        if (starter != null && !starter.isFinishing()) {
            try {
                shadowOf(starter).receiveResult(screen.get().getIntent(), shadowOf(screen.get()).getResultCode(),
                        shadowOf(screen.get()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without startActivityForResult: nothing to hand back
            }
        }
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        View v = null;
        Dialog d = dialog();
        if (d != null) {
            v = d.getWindow().getDecorView().findViewById(id);
        }
        if (v == null && current() != null) {
            v = current().getWindow().getDecorView().findViewById(id);
        }
        if (v == null) {
            throw new IllegalStateException("no view with id " + idName + " on " + current());
        }
        return v;
    }

    public void tap(String idName) throws Exception {
        View v = find(idName);
        if (!v.performClick()) {
            ((View) v.getParent()).performClick();
        }
        settle();
    }

    public void type(String idName, String text) throws Exception {
        ((TextView) find(idName)).setText(text);
        settle();
    }

    public void back() throws Exception {
        Dialog d = dialog();
        if (d != null) {
            d.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Dialog d = dialog();
        if (d != null) {
            collect(d.getWindow().getDecorView(), out);
        }
        if (current() != null) {
            collect(current().getWindow().getDecorView(), out);
        }
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the window (and a dialog over it) into a PNG; needs Robolectric's NATIVE graphics, which only x86_64 has here. */
    public boolean screenshot(File file) throws Exception {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode")) || current() == null) {
            return false;
        }
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View top = d.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return true;
    }
}
