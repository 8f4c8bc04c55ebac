import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Does the device's part for the start command and the tests: the user's files on its storage and back out, its
 * ANDROID_ID, its media index (MediaStore) and its decoder (ffprobe and ffmpeg read each file), a shown SurfaceView's surface.
 * The decoder's shadows work where a class names them: @Config(shadows = {Device.Retriever.class, Device.Extractor.class}).
 */
public class Device {
    static final String IMAGES = "png|jpg|jpeg|gif|bmp|webp", AUDIO = "mp3|wav|m4a|aac|amr|flac|ogg";

    /** A device as the app finds it: an id, a media index, and a media player that knows each file's length. */
    static void start(Application app) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                new File(pathOf(source)).isFile() ? new ShadowMediaPlayer.MediaInfo((int) probeMs(pathOf(source)), 0) : null);
    }

    /**
     * The start command's device keeps its external storage in target/start/sdcard (emptied at each start, so device paths
     * can be named in -Dextras); -Dsdcard copies the user's files there first, with their folders.
     */
    static void sdcard(String folder) throws IOException {
        Path storage = new File("target/start/sdcard").getAbsoluteFile().toPath();
        if (Files.exists(storage)) {
            try (Stream<Path> old = Files.walk(storage)) {
                old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(storage);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        int n = folder.isEmpty() ? 0 : copy(new File(folder), storage.toFile());
        System.out.println("[start] device storage " + storage + (folder.isEmpty() ? "" : ": " + n + " files from " + folder));
    }

    /** -Dpull: the device's external storage and the app's files folders (its audio library is external-files/File) copied out to the host folder. */
    static void pull(Application app, String folder) throws IOException {
        if (!folder.isEmpty()) {
            int n = copy(Environment.getExternalStorageDirectory(), new File(folder, "sdcard")) + copy(app.getFilesDir(), new File(folder, "files"))
                    + copy(app.getExternalFilesDir(null), new File(folder, "external-files"));
            System.out.println("[start] pulled " + n + " files to " + folder + " (sdcard/, files/, external-files/)");
        }
    }

    static int copy(File from, File to) throws IOException {
        int n = 0;
        try (Stream<Path> paths = Files.walk(from.toPath())) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path dest = to.toPath().resolve(from.toPath().relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(dest);
                } else {
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                    n++;
                }
            }
        }
        return n;
    }

    /** What Android does once a screen is shown: each SurfaceView's holder callbacks hear surfaceCreated with a real Surface. */
    static void shown(Activity activity) {
        for (View v : Driver.tree(activity.getWindow().getDecorView())) {
            if (!(v instanceof SurfaceView)) {
                continue;
            }
            ShadowSurfaceView.FakeSurfaceHolder fake = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
            Surface surface = new Surface(new SurfaceTexture(0));
            SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                    (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(fake, args));
            for (SurfaceHolder.Callback callback : new ArrayList<>(fake.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
    }

    /** A provider that only answers queries (another app's shared files; the media index adds the app's saves): it takes no writes. */
    public abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The media index as the media scanner fills it: the images or audio on external storage, newest first, read at each query.
     * An app's save (insert, then writing the Uri it answers) is the file RELATIVE_PATH/DISPLAY_NAME on that storage (or DATA).
     */
    public static class Media extends ReadOnlyProvider {
        /** Each file's _ID, numbered as the index first names it (a query or a save), the same at each query. */
        final Map<String, Long> ids = new HashMap<>();

        long id(File f) {
            return ids.computeIfAbsent(f.getPath(), path -> ids.size() + 1L);
        }

        /**
         * A save's row: its Uri opens for writing on that file (as ContentResolver.openOutputStream would through the
         * provider's openFile, whose ParcelFileDescriptor Robolectric can't close without opening java.io to reflection).
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File f = relative == null ? new File(values.getAsString(MediaStore.MediaColumns.DATA))
                    : new File(new File(Environment.getExternalStorageDirectory(), relative), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            Uri row = ContentUris.withAppendedId(uri, id(f));
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    f.getParentFile().mkdirs();
                    return new FileOutputStream(f);
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
            });
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            boolean audio = uri.getPath().contains("/audio/");
            List<File> files;
            try (Stream<Path> paths = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
                files = paths.map(Path::toFile).filter(f -> f.isFile() && !f.getPath().contains("/Android/data/")
                        && f.getName().toLowerCase().matches(".*\\.(" + (audio ? AUDIO : IMAGES) + ")")).collect(Collectors.toList());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            files.sort(Comparator.comparing(File::lastModified).reversed().thenComparing(File::getPath));
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns.DURATION, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.IS_MUSIC};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (File f : files) {
                Map<String, Object> row = new HashMap<>();
                row.put(MediaStore.MediaColumns._ID, id(f));
                row.put(MediaStore.MediaColumns.DATA, f.getPath());
                row.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
                row.put(MediaStore.MediaColumns.SIZE, f.length());
                row.put(MediaStore.MediaColumns.DATE_MODIFIED, f.lastModified() / 1000);
                row.put(MediaStore.MediaColumns.DURATION, audio ? probeMs(f.getPath()) : 0);
                row.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
                cursor.addRow(Arrays.stream(columns).map(row::get).toArray());
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The device's MediaMetadataRetriever: a file's duration as ffprobe reads it. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Override
        public void setDataSource(DataSource source) {
            if (new File(pathOf(source)).isFile()) {
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(probeMs(pathOf(source))));
            }
            super.setDataSource(source);
        }
    }

    /**
     * The device's MediaExtractor: the tracks ffprobe finds; an audio track's samples are already decoded by ffmpeg
     * (16-bit mono PCM at 8 kHz), which Robolectric's MediaCodec hands on as they are.
     */
    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        @Implementation
        protected void setDataSource(String path) {
            reset();
            String[] streams = new String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name", "-of", "csv=p=0", path),
                    StandardCharsets.UTF_8).trim().split("\n");
            for (int i = 0; i < streams.length; i++) {
                String[] stream = streams[i].split(",");
                MediaFormat format = new MediaFormat();
                format.setString(MediaFormat.KEY_MIME, stream[1] + "/" + stream[0]);
                addTrack(DataSource.toDataSource(path), format, !stream[1].equals("audio") ? new byte[0]
                        : run("ffmpeg", "-v", "error", "-i", path, "-map", "0:" + i, "-f", "s16le", "-ac", "1", "-ar", "8000", "-"));
            }
            super.setDataSource(path);
        }
    }

    /** The file path a media source names (a path or a file: URI). */
    static String pathOf(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return ((String) f.get(source)).replaceFirst("^file://", "");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static long probeMs(String path) {
        return Math.round(Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path),
                StandardCharsets.UTF_8).trim()) * 1000);
    }

    /** Runs a host command and gives its output; fails with the command's messages if it fails. */
    static byte[] run(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.PIPE).start();
            byte[] out = p.getInputStream().readAllBytes();
            String err = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IllegalStateException(Arrays.toString(cmd) + ": " + err);
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
