package app.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.bean.FileItem;
import com.evmeto.pdf.bean.request.TransRequest;
import com.evmeto.pdf.bean.request.TransResponse;

import app.common.DeviceUtils;
import util.prefs.Prefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * App-wide helpers: toasts, logs, resources, device and version info, the main-thread handler,
 * files, the conversion names and request, preferences and the shared WebView.
 */
public class AppUtils {
    public static final String TAG = "AppUtils";
    /**
     * The last toast shown; reused by callers that show the same message again.
     */
    public static Toast toast;
    public static Handler handler;
    public static WebView webView;

    // ---------------------------------------------------------------- toasts

    public static void showShortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG, 0);
    }

    public static void showCustomToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showCenterToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showToastWithGravity(String msg, int gravity) {
        showToast(msg, Toast.LENGTH_SHORT, gravity);
    }

    /**
     * Shows the message from any thread. With a gravity the toast is placed there, without one it
     * is a long toast (see ShowMessageTask).
     */
    public static void showToastOnUi(String msg, int... gravity) {
        Runnable task = new ShowMessageTask(gravity, msg);
        if (isMainThread()) {
            task.run();
        } else {
            post(task);
        }
    }

    /**
     * The outcome of a loading step, shown in the middle of the screen; a failure is also logged.
     */
    public static void showLoadingResult(boolean success, String msg) {
        if (!success) {
            logError(msg);
        }
        showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * Runs on the main thread; a new toast replaces the one still showing. Gravity 0 keeps the
     * default place.
     */
    public static void showToast(String msg, int duration, int gravity) {
        if (!isMainThread()) {
            post(new ToastTask(msg, duration, gravity));
            return;
        }
        if (IApplication.instance == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(IApplication.instance, msg, duration);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    // ---------------------------------------------------------------- logs

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logWarning(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void reportError(String msg) {
        Log.e(TAG, "error: " + msg);
    }

    // ---------------------------------------------------------------- resources

    public static Resources getResources() {
        return IApplication.instance.getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(IApplication.instance, colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(IApplication.instance, drawableId);
    }

    public static String getString(int stringId) {
        return IApplication.instance.getString(stringId);
    }

    /**
     * Inflates with the parent's context and layout params, without attaching.
     */
    public static View inflate(int layoutId, ViewGroup parent) {
        Context context = parent != null ? parent.getContext() : IApplication.instance;
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    /**
     * dp to pixels, rounded: 10 dp at density 3.0 gives 30.
     */
    public static int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(int dp) {
        return dpToPx(dp);
    }

    public static int getStatusBarHeight() {
        Resources res = getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    // ---------------------------------------------------------------- device and version

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        return DeviceUtils.getDeviceId();
    }

    /**
     * The channel from the manifest's UMENG_CHANNEL meta-data; "" when there is none.
     */
    public static String getUmengChannel() {
        try {
            Context context = IApplication.instance;
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData != null ? metaData.get("UMENG_CHANNEL") : null;
            return channel != null ? channel.toString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // ---------------------------------------------------------------- main-thread handler

    public static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    // ---------------------------------------------------------------- files

    /**
     * The length of the file, 0 when it does not exist.
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        return file.exists() ? file.length() : 0L;
    }

    /**
     * The length of the file; a missing file is created empty and counts 0.
     */
    public static long getFileSizeOrCreate(File file) {
        if (file.exists()) {
            return file.length();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            logError("文件不存在：" + file.getPath());
        }
        return 0L;
    }

    public static String getFormattedFileSize(String path) {
        return formatFileSize(getFileSize(path));
    }

    /**
     * For example 512 gives "512B", 1536 gives "1.50KB" and 3145728 gives "3.00MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024L) {
            return size + "B";
        } else if (size < 1024L * 1024L) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024L * 1024L) {
            return format.format(size / (1024.0 * 1024.0)) + "MB";
        }
        return format.format(size / (1024.0 * 1024.0 * 1024.0)) + "GB";
    }

    /**
     * The file name without folder and extension: "/a/b/talk.pdf" gives "talk".
     */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The extension with its dot, from a path or a URL: "http://h/x/a.pdf?t=1" gives ".pdf", a
     * name without a dot gives "".
     */
    public static String getFileExtension(String path) {
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    /**
     * The MD5 of the file's bytes in lower-case hex, null when it cannot be read.
     */
    public static String getFileMd5(File file) {
        try {
            return getFileMd5ByPath(file.getPath());
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static String getFileMd5ByPath(String path) throws FileNotFoundException {
        InputStream in = new FileInputStream(path);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] md5Bytes = digest.digest();
            char[] str = new char[md5Bytes.length * 2];
            int k = 0;
            for (byte b : md5Bytes) {
                str[k++] = Md5Util.hexDigits[b >>> 4 & 0xf];
                str[k++] = Md5Util.hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            logError("md5: " + e);
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Unpacks the zip into the folder and returns the files written, in the zip's order. An entry
     * that would land outside the folder fails the whole call.
     */
    public static ArrayList<File> unzip(File zipFile, String destDir) throws IOException {
        ArrayList<File> files = new ArrayList<>();
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String dirPath = dir.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dirPath)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream os = new FileOutputStream(out);
                try {
                    int len;
                    while ((len = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                } finally {
                    os.close();
                }
                files.add(out);
            }
        } finally {
            zip.close();
        }
        return files;
    }

    /**
     * One item per file, in FileItem's order (by name); null gives an empty list.
     */
    public static List<FileItem> toFileItems(File[] files) {
        List<FileItem> items = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                items.add(new FileItem(file));
            }
        }
        Collections.sort(items);
        return items;
    }

    // ---------------------------------------------------------------- conversions

    /**
     * The server's task_type for a conversion flag of the Home grid and the preview screens, e.g.
     * "pdfToWorld" gives "pdf2word" and "worldToPdf" gives "word2pdf" (like "img2pdf" for
     * pictures). An unknown flag is sent as it is.
     */
    public static String getConvertName(String fileType) {
        if (fileType == null) {
            return "";
        }
        switch (fileType) {
            case "pdfToWorld":
                return "pdf2word";
            case "pdfToExcel":
                return "pdf2excel";
            case "pdfToPpt":
                return "pdf2ppt";
            case "pdfToPic":
                return "pdf2img";
            case "pdfToTxt":
                return "pdf2txt";
            case "pdfToHtml":
                return "pdf2html";
            case "worldToPdf":
                return "word2pdf";
            case "ExcelToPdf":
            case "excelToPdf":
                return "excel2pdf";
            case "pptToPdf":
                return "ppt2pdf";
            case "ImageToPdf":
            case "img2pdf":
                return "img2pdf";
            case "txtToPdf":
                return "txt2pdf";
            case "htmlToPdf":
                return "html2pdf";
            default:
                return fileType;
        }
    }

    /**
     * The file-library type stored with a converted file (22 is a PDF turned into pictures, as
     * PicTransEntityCallback sets); 0 for an unknown flag, which is still saved.
     */
    public static int getConvertType(String fileType) {
        if (fileType == null) {
            return 0;
        }
        switch (fileType) {
            case "pdfToWorld":
                return 20;
            case "pdfToExcel":
                return 21;
            case "pdfToPic":
                return 22;
            case "pdfToPpt":
                return 23;
            case "pdfToTxt":
                return 24;
            case "pdfToHtml":
                return 25;
            case "worldToPdf":
                return 30;
            case "ExcelToPdf":
            case "excelToPdf":
                return 31;
            case "ImageToPdf":
            case "img2pdf":
                return 32;
            case "pptToPdf":
                return 33;
            case "txtToPdf":
                return 34;
            case "htmlToPdf":
                return 35;
            default:
                return 0;
        }
    }

    /**
     * The extension of the converted file, with its dot: ".docx" for "pdfToWorld", ".pdf" for every
     * conversion to PDF.
     */
    public static String getOutputExtension(String fileType) {
        if (fileType == null) {
            return "";
        }
        switch (fileType) {
            case "pdfToWorld":
                return ".docx";
            case "pdfToExcel":
                return ".xlsx";
            case "pdfToPpt":
                return ".pptx";
            case "pdfToPic":
                return ".zip";
            case "pdfToTxt":
                return ".txt";
            case "pdfToHtml":
                return ".html";
            default:
                return ".pdf";
        }
    }

    // ---------------------------------------------------------------- network

    /**
     * Asks the converter for an upload slot; the observer gets the answer on the main thread.
     */
    public static void sendTransRequest(Context context, TransRequest request, BaseObserver<TransResponse> observer) {
        ApiServiceFactory.getApi().requestConverterUpload(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void requestTransTask(Context context, TransRequest request, BaseObserver<TransResponse> observer) {
        sendTransRequest(context, request, observer);
    }

    /**
     * The body as text without consuming it, so whoever holds the response can still read it; ""
     * when it cannot be read.
     */
    public static String readResponseBody(Response response) {
        try {
            return response.peekBody(Long.MAX_VALUE).string();
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- preferences and cache

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("my_sp", Context.MODE_PRIVATE);
    }

    /**
     * Reads the value stored under the key with the type of the default, which it returns when
     * nothing is stored.
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getPreferences(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putPreference(Context context, String key, Object value) {
        Prefs.put(getPreferences(context), key, value);
    }

    /**
     * Writes the value into the disk cache under the key, where AuthHeaderInterceptor reads it.
     */
    public static void put(String key, String value) {
        DiskCache.FileCacheStore cache = DiskCache.get(IApplication.instance).mCache;
        File file = cache.fileFor(key);
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(value == null ? "" : value);
            writer.flush();
        } catch (IOException e) {
            logError("cache: " + e);
            return;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        cache.addFile(file);
    }

    // ---------------------------------------------------------------- checks

    public static boolean isMobileNumber(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isBlankString(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    // ---------------------------------------------------------------- web

    /**
     * One WebView for the H5 pages, made on first use with JavaScript and DOM storage on.
     */
    public static WebView getWebView() {
        if (webView == null) {
            webView = new WebView(IApplication.instance);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
        return webView;
    }

    /**
     * Goes one page back in the shared WebView of the H5 page of this type; false when there is no
     * page to go back to, so the caller closes the screen.
     */
    public static boolean handleWebBack(int type) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
