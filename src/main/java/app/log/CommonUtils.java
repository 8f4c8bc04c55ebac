package app.log;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.entity.UserInfor;
import com.google.gson.Gson;

import app.speech.stream.FileAudioStream;

import util.prefs.Prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Shared helpers of the screens, the recorder and the pay flow. The short names are the ones the
 * callers use.
 */
public class CommonUtils {
    /**
     * Audio input for recognition from a file: a stream, or else a file name, read by
     * FileAudioReader.
     */
    public static InputStream is;
    public static String filename;
    public static FileAudioStream fileAudioInputStream;

    /**
     * The recorder's format: 16 kHz, mono, 16-bit PCM (AudioRecorderBase).
     */
    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;

    public static Gson gson = new Gson();

    /**
     * The bindings' click wiring.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The object as JSON, read back with fromJson.
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Hands the file to another app.
     */
    public static void shareFile(Activity activity, String path) {
        FileOpener.shareFile(activity, path);
    }

    /**
     * Joins the recorded segments, in list order, into one WAV file at out. A segment is raw PCM in
     * the recorder's format, or a WAV file whose header is skipped; a missing segment is left out.
     * An empty list gives a header-only file (the converter screens register their results this
     * way). False when the file cannot be written.
     */
    public static boolean mergeAudio(List<String> segments, String out) {
        if (segments == null || TextUtils.isEmpty(out)) {
            return false;
        }
        long dataLength = 0;
        for (String segment : segments) {
            File file = new File(segment);
            if (file.isFile()) {
                dataLength += file.length() - wavHeaderLength(file);
            }
        }
        File outFile = new File(out);
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(outFile);
            writeWavHeader(os, dataLength);
            byte[] buffer = new byte[8192];
            for (String segment : segments) {
                File file = new File(segment);
                if (!file.isFile()) {
                    continue;
                }
                InputStream in = new FileInputStream(file);
                try {
                    long skip = wavHeaderLength(file);
                    while (skip > 0) {
                        long skipped = in.skip(skip);
                        if (skipped <= 0) {
                            break;
                        }
                        skip -= skipped;
                    }
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
            }
            os.flush();
            return true;
        } catch (IOException e) {
            AppUtils.logError("mergeAudio: " + e);
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the recorded segment files.
     */
    public static void deleteFiles(List<String> segments) {
        if (segments == null) {
            return;
        }
        for (String segment : segments) {
            if (segment != null) {
                new File(segment).delete();
            }
        }
    }

    /**
     * Logs at the named level ("ERROR", "WARN", "INFO", else debug).
     */
    public static void log(String level, String tag, String msg) {
        if ("ERROR".equals(level)) {
            Log.e(tag, String.valueOf(msg));
        } else if ("WARN".equals(level)) {
            Log.w(tag, String.valueOf(msg));
        } else if ("INFO".equals(level)) {
            Log.i(tag, String.valueOf(msg));
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * The distribution channel, sent with the analytics events.
     */
    public static String getChannel() {
        return AppUtils.getUmengChannel();
    }

    /**
     * The prefix of the signed-in user's own preference keys: the user id, or "" when nobody is
     * signed in.
     */
    public static String Ik() {
        UserInfor user = IApplication.instance.getUserInfor();
        return user == null ? "" : String.valueOf(user.getId());
    }

    /**
     * Whether the user holds a coupon from the H5 page that is still valid: the page's setCoupon
     * stores it with the day it was got, and it lasts to the end of that day.
     */
    public static boolean Hk() {
        String prefix = Ik();
        if (!Prefs.getBoolean(IApplication.instance, prefix + "coupon")) {
            return false;
        }
        String day = Prefs.getString(IApplication.instance, prefix + "couponOverTime");
        return TextUtils.equals(DateUtils.formatDate(System.currentTimeMillis()), day);
    }

    /**
     * Records that the paid order used the coupon (read back as Ik() + "couponUsed").
     */
    public static void ra(boolean used) {
        Prefs.putBoolean(IApplication.instance, Ik() + "couponUsed", used);
    }

    public static void setPayResult(boolean used) {
        ra(used);
    }

    /**
     * Whether a cached value with a lifetime has expired. Such a value starts with its save time
     * (13 digits, milliseconds), '-', its lifetime in seconds and a space; a value without this
     * prefix never expires.
     */
    public static boolean Ka(String value) {
        if (value == null || !g(value.getBytes())) {
            return false;
        }
        try {
            long saveTime = Long.parseLong(value.substring(0, 13));
            long lifeSeconds = Long.parseLong(value.substring(14, value.indexOf(' ')));
            return System.currentTimeMillis() > saveTime + lifeSeconds * 1000L;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Whether the cached value starts with the save time and lifetime prefix that Ka reads.
     */
    public static boolean g(byte[] data) {
        if (data == null || data.length <= 15 || data[13] != '-') {
            return false;
        }
        for (int i = 14; i < data.length; i++) {
            if (data[i] == ' ') {
                return i > 14;
            }
        }
        return false;
    }

    /**
     * 44 for a file that starts with a canonical RIFF/WAVE header, 0 for raw PCM.
     */
    public static int wavHeaderLength(File file) {
        if (file.length() < 44) {
            return 0;
        }
        byte[] head = new byte[12];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            if (in.read(head) == 12 && "RIFF".equals(new String(head, 0, 4, "US-ASCII"))
                    && "WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
                return 44;
            }
        } catch (IOException e) {
            AppUtils.logError("wav header: " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * The 44-byte RIFF header of a PCM WAV file in the recorder's format, little-endian.
     */
    public static void writeWavHeader(OutputStream os, long dataLength) throws IOException {
        long byteRate = (long) SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        int blockAlign = CHANNELS * BITS_PER_SAMPLE / 8;
        byte[] header = new byte[44];
        writeAscii(header, 0, "RIFF");
        writeInt(header, 4, dataLength + 36);
        writeAscii(header, 8, "WAVE");
        writeAscii(header, 12, "fmt ");
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, CHANNELS);
        writeInt(header, 24, SAMPLE_RATE);
        writeInt(header, 28, byteRate);
        writeShort(header, 32, blockAlign);
        writeShort(header, 34, BITS_PER_SAMPLE);
        writeAscii(header, 36, "data");
        writeInt(header, 40, dataLength);
        os.write(header);
    }

    private static void writeAscii(byte[] header, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            header[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void writeInt(byte[] header, int offset, long value) {
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
        header[offset + 2] = (byte) ((value >> 16) & 0xff);
        header[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    private static void writeShort(byte[] header, int offset, int value) {
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
    }
}
