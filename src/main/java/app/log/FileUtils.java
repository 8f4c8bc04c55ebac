package app.log;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.evmeto.pdf.IApplication;

import app.audio.MediaUtils;
import app.callback.ActionCallback;
import app.thread.ThreadPoolManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Folders of the app and the device, copying, names and types of files.
 */
public class FileUtils {

    // ---------------------------------------------------------------- folders

    /**
     * The root of the shared storage, e.g. "/storage/emulated/0".
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getStoragePath() {
        return getSDPath();
    }

    /**
     * The top folder of the file selector.
     */
    public static File getRootDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * The app's own files folder on shared storage, or the internal one when there is none.
     */
    public static File getAppFilesDir() {
        File dir = IApplication.instance.getExternalFilesDir(null);
        return dir != null ? dir : IApplication.instance.getFilesDir();
    }

    public static File getAppCacheDir() {
        File dir = IApplication.instance.getExternalCacheDir();
        return dir != null ? dir : IApplication.instance.getCacheDir();
    }

    /**
     * The cache the settings screen clears.
     */
    public static File getCacheDir() {
        return getAppCacheDir();
    }

    // ---------------------------------------------------------------- files

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Copies everything from in to out; neither stream is closed.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        copy(in, out);
    }

    /**
     * Copies on a worker thread; the callback hears the outcome on the main thread (FileCopyTask).
     */
    public static void copyFile(File source, File dest, ActionCallback callback) {
        ThreadPoolManager.getInstance().getFixedExecutor().execute(new FileCopyTask(source, dest, callback));
    }

    // ---------------------------------------------------------------- uris

    /**
     * The display name of a shared file as a path under the stream's root, e.g. "/talk.mp3", the
     * form MediaUtils.splitFileName takes; the URI's last segment when the provider does not tell.
     */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                AppUtils.logError("getFileName: " + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        return name == null ? null : "/" + name;
    }

    /**
     * A readable path for a picked file: the file itself for file and media URIs, otherwise a copy
     * in the app's cache folder; null when it cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            AppUtils.logError("getPathFromUri: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String name = new File(String.valueOf(getFileName(context, uri))).getName();
        File copy = new File(getAppCacheDir(), name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(copy);
            copy(in, out);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            AppUtils.logError("getPathFromUri: " + e);
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    // ---------------------------------------------------------------- names and types

    /**
     * From the extension, e.g. "application/pdf"; the wildcard type when unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        return type != null ? type : "*/*";
    }

    /**
     * The name without its extension: "a.b.pdf" gives "a.b".
     */
    public static String getFileNameNoEx(String filename) {
        if (filename == null) {
            return null;
        }
        int dot = filename.lastIndexOf('.');
        return dot > 0 ? filename.substring(0, dot) : filename;
    }

    /**
     * True when the name holds a character no file name may have: \ / : * ? " < > | or a control
     * character.
     */
    public static boolean hasIllegalChars(String name) {
        return Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]").matcher(name).find();
    }

    /**
     * A name not yet taken in the audio folder (MediaUtils.getFileDir()): "a" + ".mp3" gives
     * "a.mp3", then "a(1).mp3", "a(2).mp3" and so on; start is the first number tried.
     */
    public static String uniqueName(String base, String ext, int start) {
        String name = start == 0 ? base + ext : base + "(" + start + ")" + ext;
        if (new File(MediaUtils.getFileDir(), name).exists()) {
            return uniqueName(base, ext, start + 1);
        }
        return name;
    }

    public static String createUniqueFileName(String base, String ext, int start) {
        return uniqueName(base, ext, start);
    }

    public static String generateUniqueName(String base, String ext, int start) {
        return uniqueName(base, ext, start);
    }

    public static String getUniqueFileName(String base, String ext, int start) {
        return uniqueName(base, ext, start);
    }

    public static String getUniqueName(String base, String ext, int start) {
        return uniqueName(base, ext, start);
    }

    public static String renameIfExists(String base, String ext, int start) {
        return uniqueName(base, ext, start);
    }

    // ---------------------------------------------------------------- images

    /**
     * Writes the picture as a JPEG of at most maxKb kilobytes where possible, lowering the quality
     * step by step (not below 10).
     */
    public static void compressImage(String srcPath, String destPath, int maxKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            AppUtils.logError("compressImage: cannot decode " + srcPath);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destPath);
            bytes.writeTo(out);
        } catch (IOException e) {
            AppUtils.logError("compressImage: " + e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bitmap.recycle();
        }
    }
}
