import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.UserInfor;
import shared.app.core.net.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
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
    /** The host's services, content providers, microphone sound and shortcuts. */
    public final Services services = new Services(app);
    /** The recordings the paced microphone below serves, and those whose next read is to come up short. */
    static final Set<AudioRecord> heard = ConcurrentHashMap.newKeySet(), ending = ConcurrentHashMap.newKeySet();

    /**
     * A new start of the app: the converter screens and the download start a microphone recogniser (RecogManager) that
     * nothing releases, and an earlier test's would go on reading the microphone, so those are ended first (hush).
     */
    public Driver() {
        // The host's microphone hears its sound (services.sound: -Dmic's file), then silence, at the pace a real one gives it
        // (Robolectric's default source returns at once, and a recorder left running would fill the disk); a stopped one reads nothing.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                if (ending.remove(record) || record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    heard.remove(record);
                    return 0;
                }
                heard.add(record);
                try {
                    Thread.sleep(Math.max(1, size * 1000L / (record.getSampleRate() * record.getChannelCount() * 2L)));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                services.hear(record, data, offset, size);
                return size;
            }
        });
        hush();
        Device.start(app);
        // The app's request queue (ApiClient's) outlives a test's app: follow the requests this start sends.
        RequestQueue queue = ApiClient.getInstance().requestQueue;
        if (queue != watched) {
            watched = queue;
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    asked.add(request);
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    asked.remove(request);
                }
            });
        }
        asked.clear();
    }

    static RequestQueue watched;
    /** The app's requests to its server whose answers have not yet been handed to the screens (on the main thread). */
    static final Set<Request<?>> asked = ConcurrentHashMap.newKeySet();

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
    /** The intents the app sent to other apps (a share chooser, a viewer), oldest first. */
    public final Deque<Intent> elsewhere = new ArrayDeque<>();
    /** The screen each one was started from, which gets its result when it finishes. */
    final Map<ActivityController<? extends Activity>, Activity> starters = new HashMap<>();

    /** A signed-in user (vip level 0: not a VIP), stored as the login screen stores one. */
    public static UserInfor signIn(int id, int vipLevel) {
        UserInfor user = new UserInfor();
        user.setId(id);
        user.setUser_no("u" + id);
        user.setVip_level(vipLevel);
        user.setToken("token-" + id);
        UserDao.saveUserInfor(user);
        IApplication.instance.setUserInfor(user);
        return user;
    }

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

    /**
     * An intent as `am start` builds one: "<screen or service>[;action=A][;type=T][;data=URI][;stream=file]...[;key=value]...",
     * named in full or by its simple name in the manifest, with each -Dextra.<key>=<value> (values that hold commas) added.
     * A stream is a file on the device (relative to its storage); two or more go as a list, as SEND_MULTIPLE has them.
     */
    public Intent intent(String spec) throws Exception {
        String[] parts = spec.split(";");
        Intent intent = new Intent().setClassName(app, component(parts[0].trim()));
        ArrayList<Uri> streams = new ArrayList<>();
        String type = null;
        Uri data = null;
        List<String> extras = new ArrayList<>(Arrays.asList(parts).subList(1, parts.length));
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) {
                extras.add(key.substring(6) + "=" + System.getProperty(key));
            }
        }
        for (String extra : extras) {
            String key = extra.substring(0, Math.max(0, extra.indexOf('='))).trim(), value = extra.substring(extra.indexOf('=') + 1);
            if (key.equals("action")) {
                intent.setAction(value);
            } else if (key.equals("type")) {
                type = value;
            } else if (key.equals("data")) {
                data = Uri.parse(value);
            } else if (key.equals("stream")) {
                File file = value.startsWith("/") ? new File(value) : new File(Environment.getExternalStorageDirectory(), value);
                streams.add(Uri.fromFile(file));
            } else if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (!key.isEmpty()) {
                intent.putExtra(key, value);
            }
        }
        intent.setDataAndType(data, type);
        if (streams.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
        } else if (streams.size() > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        }
        return intent;
    }

    /** The full class name of a screen or service the manifest declares, given its full or simple name. */
    String component(String name) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        List<ComponentInfo> all = new ArrayList<>(Arrays.asList(info.activities));
        all.addAll(Arrays.asList(info.services));
        for (ComponentInfo c : all) {
            if (c.name.equals(name) || c.name.endsWith("." + name)) {
                return c.name;
            }
        }
        return name;
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        if (stack.isEmpty()) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            Device.shown(current());
        } else {
            // Over shown screens, as Android opens an exported screen or a shortcut: with the screens' launch modes.
            app.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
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
            awaitAnswers();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            follow();
            services.follow();
        }
    }

    /** A busy machine answers slower than the screens' clock runs: waits (up to 30 s) for the server's answers to the app. */
    public static void awaitAnswers() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !asked.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Settles until the condition holds (answers from other threads can take a while on a busy machine), for at most 30 s. */
    public boolean settleUntil(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            settle();
        }
        return done.getAsBoolean();
    }

    void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("[start] intent for another app: " + next);
                elsewhere.add(next);
                continue;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if (launchModes(cls, next)) {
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

    /**
     * Android's launch modes: a singleTask screen, or one started with FLAG_ACTIVITY_CLEAR_TOP, that is on the stack gets
     * the screens above it finished; a singleTop screen on top, or either of those that is singleTask or asked for
     * FLAG_ACTIVITY_SINGLE_TOP, takes the intent in onNewIntent (a standard one under CLEAR_TOP is made anew). True when handled.
     */
    boolean launchModes(Class<? extends Activity> cls, Intent next) throws Exception {
        int mode = app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
        boolean singleTop = (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP;
        boolean clearTop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
        ActivityController<? extends Activity> found = null;
        for (ActivityController<? extends Activity> screen : stack) {
            if (found == null && screen.get().getClass() == cls && !screen.get().isFinishing() && (clearTop || screen == stack.peek())) {
                found = screen;
            }
        }
        if (found == null || (!clearTop && !singleTop)) {
            return false;
        }
        for (ActivityController<? extends Activity> screen : stack) {
            if (screen == found) {
                break;
            }
            screen.get().finish();
        }
        if (!singleTop && mode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            found.get().finish();
            return false;
        }
        found.newIntent(next);
        return true;
    }

    /** Closes every screen and starts the launcher again, the app's stored data kept: a user opening the app a second time. */
    public void relaunch() throws Exception {
        for (ActivityController<? extends Activity> screen : stack) {
            screen.get().finish();
        }
        follow();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the closing ones asked for
        }
        open(launcherIntent());
    }

    /** What the last finished screen handed back, its result code and extras, until the start command prints it. */
    public String handedBack;

    /** Hands a finished screen's result to the screen that started it, if that one asked for a result. */
    void deliverResult(ActivityController<? extends Activity> screen) {
        Intent data = shadowOf(screen.get()).getResultIntent();
        int code = shadowOf(screen.get()).getResultCode();
        if (code != Activity.RESULT_CANCELED || data != null) {
            handedBack = screen.get().getClass().getSimpleName() + " result " + code;
            for (String key : data == null || data.getExtras() == null ? Set.<String>of() : data.getExtras().keySet()) {
                handedBack += ", " + key + "=" + data.getExtras().get(key);
            }
        }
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

    /** The newest dialog shown over the current screen (or over no screen: the application's own). */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper && ((ContextWrapper) owner).getBaseContext() != owner) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || owner == current())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A shown popup window (the FILE tab's filter and sort menus). */
    public PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** Where a user's tap can land, topmost first: the dialog, a popup window, the screen. */
    List<View> windows() {
        List<View> out = new ArrayList<>();
        Dialog d = dialog();
        PopupWindow p = popup();
        if (d != null) {
            out.add(d.getWindow().getDecorView());
        }
        if (p != null) {
            out.add(p.getContentView());
        }
        if (current() != null) {
            out.add(current().getWindow().getDecorView());
        }
        return out;
    }

    /** The view with that id name, in the dialog, a popup, then the screen; "<id>#N" is the N-th of several (a list's cells). */
    public View find(String idName) {
        String name = idName.replaceFirst("#\\d+$", "");
        int nth = name.equals(idName) ? 1 : Integer.parseInt(idName.substring(name.length() + 1));
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        List<View> found = new ArrayList<>();
        for (View window : windows()) {
            for (View v : tree(window)) {
                if (v.getId() == id && id != View.NO_ID) {
                    found.add(v);
                }
            }
        }
        if (found.size() < nth) {
            throw new IllegalStateException("no view with id " + idName + " on " + current());
        }
        return found.get(nth - 1);
    }

    /** The view and every view inside it, each parent before its children. */
    static List<View> tree(View v) {
        List<View> all = new ArrayList<>(List.of(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.addAll(tree(((ViewGroup) v).getChildAt(i)));
        }
        return all;
    }

    public void tap(String idName) throws Exception {
        click(find(idName));
        settle();
    }

    /** Taps the shown view whose text is the given one (else the first that contains it): dialog, popup, then screen. */
    public void tapText(String text) throws Exception {
        click(findText(text));
        settle();
    }

    public View findText(String text) {
        for (boolean whole : new boolean[]{true, false}) {
            for (View window : windows()) {
                View v = withText(window, text, whole);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalStateException("no view shows \"" + text + "\" in " + texts());
    }

    static View withText(View window, String text, boolean whole) {
        for (View v : tree(window)) {
            if (v.isShown() && v instanceof TextView
                    && (whole ? text.contentEquals(((TextView) v).getText()) : ((TextView) v).getText().toString().contains(text))) {
                return v;
            }
        }
        return null;
    }

    /**
     * A finger's tap: on the view, else on its nearest parent that takes clicks (a list's row goes to the list's item
     * click); a clickable view with no click listener (a row's label) passes it on up, a switch or box toggles.
     */
    static void click(View v) {
        while (v != null) {
            if (v.getParent() instanceof AdapterView && !v.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable() && (v.performClick() || v instanceof CompoundButton)) {
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
    }

    /** A finger drags across the view (by id or shown text) from one share of its width to another. */
    public void drag(String target, int fromPercent, int toPercent) throws Exception {
        View view;
        try {
            view = find(target);
        } catch (IllegalStateException notAnId) {
            view = findText(target);
        }
        drag(view, view.getWidth() * fromPercent / 100f, view.getWidth() * toPercent / 100f);
    }

    /** A finger drags across the view from x0 to x1 (its own pixels), in small moves. */
    public void drag(View view, float x0, float x1) throws Exception {
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, Math.round(x0 + (x1 - x0) * i / 10), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y, 0));
        settle();
    }

    /** The shown page's script calls a method of its JavaScript interface (Robolectric's WebView runs no script). */
    @SuppressWarnings("unchecked")
    public <T> T js(String method, String argument) throws Exception {
        WebView web = (WebView) tree(current().getWindow().getDecorView()).stream().filter(v -> v instanceof WebView).findFirst()
                .orElseThrow(() -> new IllegalStateException("no page is shown"));
        Map<String, Object> bridges = ReflectionHelpers.getField(shadowOf(web), "javascriptInterfaces");
        for (Object bridge : bridges.values()) {
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() <= 1) {
                    Object arg = m.getParameterCount() == 0 ? null : m.getParameterTypes()[0] == int.class ? Integer.parseInt(argument) : argument;
                    return (T) (m.getParameterCount() == 0 ? m.invoke(bridge) : m.invoke(bridge, arg));
                }
            }
        }
        throw new IllegalStateException("the page's interface has no " + method);
    }

    public void type(String idName, String text) throws Exception {
        ((TextView) find(idName)).setText(text);
        settle();
    }

    /** The back key, down and up, as Android sends it: to the dialog if one is shown, else through the screen (onKeyDown). */
    public void back() throws Exception {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (dialog() != null) {
                dialog().dispatchKeyEvent(key);
            } else {
                current().dispatchKeyEvent(key);
            }
        }
        settle();
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View window : windows()) {
            collect(window, out);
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
