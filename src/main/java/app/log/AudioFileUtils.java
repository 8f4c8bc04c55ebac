/*
 * Finds local audio files and describes each as a LocalAudio with name, path, duration, size and
 * modification time. findAudioInApp and findAudioInDir walk a folder tree with
 * findFilesWithExtension and read each file's duration through one shared MediaMetadataRetriever.
 * queryLocalAudio reads the same fields from the MediaStore audio table instead of the file
 * system. All three return a new list, empty when nothing matches, and the file-based two leave
 * singer null.
 */
package app.log;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.evmeto.pdf.bean.common.LocalAudio;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioFileUtils {

    /**
     * Relative folder paths, each starting with '/', for callers to join onto a storage root.
     */
    public static String qqDir = "/Tencent/QQfile_recv";
    public static String weChatDir = "/MicroMsg/Download";

    /**
     * audioEnd is the extension test handed to findFilesWithExtension; folder and mp3 form the
     * relative path searched under the shared root computed below.
     */
    public static List<LocalAudio> findAudioInApp(Context context, String audioEnd, String folder, String mp3) {
        String rootAbsolutePath;
        List<LocalAudio> localAudioList = new ArrayList<>();
        rootAbsolutePath = context.getExternalFilesDir("").getAbsolutePath();
        // Keeps the external files path up to the package name, e.g.
        // "/storage/emulated/0/Android/data/<package>/files" becomes
        // "/storage/emulated/0/Android/data/".
        String rootPath = rootAbsolutePath.substring(0, rootAbsolutePath.indexOf(context.getPackageName()));
        File file = new File(rootPath, folder + "/" + mp3);
        if (file.exists()) {
            List<File> audios = findFilesWithExtension(file, audioEnd);
            // One retriever serves every file and is released once after the loop, not once per
            // file.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            for (File path : audios) {
                long duration = 0;
                LocalAudio localAudio = new LocalAudio();
                localAudio.song = path.getName();
                localAudio.singer = null;
                localAudio.path = path.getPath();
                try {
                    mediaMetadataRetriever.setDataSource(path.getPath(), new HashMap<String, String>());
                    // If the file can't be read or has no duration tag, the exception is caught
                    // and duration stays 0; the file is still added to the list.
                    duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception error) {
                    AppUtils.logError("get file exception" + error);
                    error.printStackTrace();
                }
                localAudio.duration = duration;
                // The time is formatted and parsed back through DateUtils, so modifiedTime keeps
                // only what that format holds; a ParseException leaves modifiedTime unassigned.
                String time = DateUtils.formatDateTime(path.lastModified());
                try {
                    localAudio.modifiedTime = DateUtils.dateFormat.parse(time).getTime();
                } catch (ParseException error) {
                    error.printStackTrace();
                }
                localAudio.size = path.length();
                localAudioList.add(localAudio);
            }
            // release is wrapped in its own try so a failure there still returns the list already
            // built.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
        return localAudioList;
    }

    /**
     * Same as findAudioInApp, but rooted at rootDir. Returns an empty list when the directory
     * doesn't exist.
     */
    public static List<LocalAudio> findAudioInDir(String audioFormat, String rootDir) {
        List<LocalAudio> localAudioList = new ArrayList<>();
        File file = new File(rootDir);
        if (!file.exists()) {
            return localAudioList;
        }
        List<File> audios = findFilesWithExtension(file, audioFormat);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        for (File audio : audios) {
            long duration = 0;
            LocalAudio localAudio = new LocalAudio();
            localAudio.song = audio.getName();
            localAudio.singer = null;
            localAudio.path = audio.getPath();
            try {
                mediaMetadataRetriever.setDataSource(audio.getPath(), new HashMap<String, String>());
                duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception error) {
                AppUtils.logError("get file exception" + error);
                error.printStackTrace();
            }
            localAudio.duration = duration;
            String time = DateUtils.formatDateTime(audio.lastModified());
            try {
                localAudio.modifiedTime = DateUtils.dateFormat.parse(time).getTime();
            } catch (ParseException error) {
                error.printStackTrace();
            }
            localAudio.size = audio.length();
            localAudioList.add(localAudio);
        }
        try {
            mediaMetadataRetriever.release();
        } catch (Exception error) {
            error.printStackTrace();
        }
        return localAudioList;
    }

    public static List<LocalAudio> queryLocalAudio(Context context, String audioFormat) {
        List<LocalAudio> localAudioList = new ArrayList<>();
        // No projection or filter: every column of every external audio row is fetched and sorted
        // by IS_MUSIC, and the filtering happens in the loop below.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Audio.AudioColumns.IS_MUSIC);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalAudio localAudio = new LocalAudio();
                localAudio.song = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                localAudio.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                localAudio.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                localAudio.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                localAudio.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                // MediaStore keeps DATE_MODIFIED in seconds, so it is multiplied by 1000 to match
                // the millisecond File.lastModified values of the other two methods.
                localAudio.modifiedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000L;
                // Rows with no display name, a non-positive size or a non-positive duration are
                // dropped before the extension test.
                if (TextUtils.isEmpty(localAudio.song) || localAudio.size <= 0 || localAudio.duration <= 0) {
                    continue;
                }
                // The extension is everything after the last dot and must equal audioFormat
                // exactly, so "a.b.mp3" yields "mp3". With no dot the whole name is compared.
                int endIndex = localAudio.song.lastIndexOf('.');
                String prefix = localAudio.song.substring(endIndex + 1);
                if (TextUtils.equals(prefix, audioFormat)) {
                    localAudioList.add(localAudio);
                }
            }
            // The cursor is closed only when query returned one; a null cursor yields an empty
            // list.
            cursor.close();
        }
        return localAudioList;
    }

    /**
     * A file matches when the text after the last '.' of its absolute path contains audioExt, so
     * "mp3" matches "/x/a.mp3"; with no dot the whole path is tested, and "/m.v2/track" is tested
     * as "v2/track". A directory is searched recursively and returns every match beneath it; a
     * non-matching file or an unlistable directory gives an empty list.
     */
    public static List<File> findFilesWithExtension(File direction, String audioExt) {
        List<File> audioFileList = new ArrayList<>();
        if (direction.isFile()) {
            String path = direction.getAbsolutePath();
            int dotIndex = path.lastIndexOf(".");
            //获取格式
            String ext = path.substring(dotIndex + 1);
            // contains rather than equals, unlike queryLocalAudio, so a partial extension such as
            // "mp" also matches "mp3".
            if (ext.contains(audioExt)) {
                audioFileList.add(direction);
                return audioFileList;
            }
        }

        if (direction.isDirectory()) {
            File[] files = direction.listFiles();
            if (files != null) {
                for (File file : files) {
                    audioFileList.addAll(findFilesWithExtension(file, audioExt));
                    // Logs each child's name after that child has been searched.
                    Log.d("findAudioFile---", file.getName());
                }
            }
        }
        return audioFileList;
    }
}
