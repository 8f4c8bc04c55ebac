import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.media.AudioRecord;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Does the host's part that Android's system does for the app: creates its content providers at start; creates, binds,
 * starts and destroys its services from what Robolectric records of bindService/startService/unbindService/stopService;
 * gives the microphone its sound (-Dmic); reads the launcher's shortcuts from the app's shortcuts file.
 */
public class Services {
    final Application app;
    /** The services running, with the binder each handed out, the connection of each bind, the last start id of each started one. */
    public final Map<ComponentName, ServiceController<? extends Service>> running = new HashMap<>();
    final Map<ComponentName, IBinder> binders = new HashMap<>();
    final Map<ServiceConnection, Intent> bound = new HashMap<>();
    final Map<ComponentName, Integer> started = new HashMap<>();
    int startId;
    /** What the microphone hears from the start of each recording, before silence: the -Dmic file, or a test's samples. */
    public Function<AudioRecord, byte[]> sound = this::micFile;
    final Map<AudioRecord, Integer> heardBytes = new ConcurrentHashMap<>();
    final Map<String, byte[]> converted = new ConcurrentHashMap<>();

    /** As Android does when the app starts, creates the content providers its manifest declares (OkDownload takes its context from its provider). */
    Services(Application app) {
        this.app = app;
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        try {
            int flags = PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA;
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), flags).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Serves what screens asked for since the last look: a bind creates the service if need be and hands its binder to the
     * connection; a start creates it and runs onStartCommand; it is destroyed once no connection is left and it is stopped.
     * Robolectric lists a bind's intent among the started ones: the first intents go with the connections new since then.
     */
    void follow() throws Exception {
        List<ServiceConnection> now = shadowOf(app).getBoundServiceConnections();
        List<ServiceConnection> fresh = new ArrayList<>(now);
        fresh.removeAll(bound.keySet());
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ComponentName name = intent.getComponent();
            Service service = create(name);
            if (!fresh.isEmpty()) {
                ServiceConnection connection = fresh.remove(0);
                bound.put(connection, intent);
                if (!binders.containsKey(name)) {
                    binders.put(name, service.onBind(intent));
                }
                connection.onServiceConnected(name, binders.get(name));
            } else {
                started.put(name, ++startId);
                service.onStartCommand(intent, 0, startId);
            }
        }
        for (ServiceConnection connection : new ArrayList<>(bound.keySet())) {
            if (!now.contains(connection)) {
                Intent unbound = bound.remove(connection);
                ComponentName name = unbound.getComponent();
                if (bound.values().stream().noneMatch(i -> name.equals(i.getComponent())) && binders.remove(name) != null) {
                    running.get(name).get().onUnbind(unbound);
                }
            }
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            started.remove(intent.getComponent());
        }
        for (ComponentName name : new ArrayList<>(running.keySet())) {
            Service service = running.get(name).get();
            Integer last = started.get(name);
            if (last != null && (shadowOf(service).isStoppedBySelf() || shadowOf(service).getStopSelfId() == last)) {
                started.remove(name);
            }
            if (!started.containsKey(name) && !binders.containsKey(name)) {
                running.remove(name).destroy();
            }
        }
    }

    Service create(ComponentName name) throws Exception {
        if (!running.containsKey(name)) {
            Class<? extends Service> cls = Class.forName(name.getClassName()).asSubclass(Service.class);
            running.put(name, Robolectric.buildService(cls, new Intent().setComponent(name)).create());
        }
        return running.get(name).get();
    }

    /** The running service of that class (null if none). */
    public <T extends Service> T get(Class<T> cls) {
        ServiceController<? extends Service> s = running.get(new ComponentName(app, cls));
        return s == null ? null : cls.cast(s.get());
    }

    /** Fills a read of the microphone: what it hears next (sound), then silence. */
    void hear(AudioRecord record, byte[] data, int offset, int size) {
        byte[] heard = sound.apply(record);
        int at = heardBytes.getOrDefault(record, 0), n = heard == null ? 0 : Math.max(0, Math.min(size, heard.length - at));
        if (n > 0) {
            System.arraycopy(heard, at, data, offset, n);
        }
        Arrays.fill(data, offset + n, offset + size, (byte) 0);
        heardBytes.put(record, at + size);
    }

    /** The -Dmic file's samples in the rate and channels (16-bit) that the recording asks for, converted by ffmpeg. */
    byte[] micFile(AudioRecord record) {
        String file = System.getProperty("mic", "");
        if (file.isEmpty()) {
            return null;
        }
        return converted.computeIfAbsent(record.getSampleRate() + "/" + record.getChannelCount(), key -> {
            byte[] pcm = Device.run("ffmpeg", "-v", "error", "-i", file, "-f", "s16le", "-acodec", "pcm_s16le",
                    "-ar", String.valueOf(record.getSampleRate()), "-ac", String.valueOf(record.getChannelCount()), "-");
            System.out.println("[start] microphone hears " + file + ": " + pcm.length + " bytes at " + key);
            return pcm;
        });
    }

    /**
     * The intent of a shortcut, as the launcher reads it: from the shortcuts file that the launcher activity's
     * "android.app.shortcuts" meta-data names, the <intent> of the <shortcut> with that shortcutId.
     */
    public Intent shortcut(Intent launcher, String id) throws Exception {
        ActivityInfo info = app.getPackageManager().getActivityInfo(launcher.getComponent(), PackageManager.GET_META_DATA);
        XmlResourceParser xml = app.getResources().getXml(info.metaData.getInt("android.app.shortcuts"));
        String shortcut = null;
        for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            if (e == XmlPullParser.START_TAG && xml.getName().equals("shortcut")) {
                shortcut = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "shortcutId");
            } else if (e == XmlPullParser.START_TAG && xml.getName().equals("intent") && id.equals(shortcut)) {
                return Intent.parseIntent(app.getResources(), xml, xml);
            }
        }
        throw new IllegalArgumentException("no shortcut " + id);
    }
}
