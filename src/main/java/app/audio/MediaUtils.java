/*
 * Static helpers for the app's audio storage and records. Each directory getter builds a folder
 * from one of the static name fields under the app files dir, the app cache dir or the FileUtils
 * storage path, creates it when it is missing, and returns its path even if mkdirs fails. The
 * create methods fill an entity with the time, the user id and media data, save it through its DAO
 * and post TypeMessage 1 on EventBus. The delete methods remove the stored file and any temp PCM
 * file, then drop the record and post TypeMessage 9. The rest read audio duration, split file
 * names, and convert or measure 16-bit little-endian PCM bytes.
 */
package app.audio;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.dao.AudioFileDao;
import com.evmeto.pdf.db.dao.FileDao;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.db.entity.FileEntity;

import org.greenrobot.eventbus.EventBus;

import app.log.AppUtils;
import app.log.FileUtils;
import app.message.TypeMessage;

import java.io.File;

public class MediaUtils {
    public static String fileDirName = "File";// 目录名
    /**
     * Like pcmCacheFileName, this names a directory, not a file.
     */
    public static String tempAudioFileName = "tempAudioFile";// 目录名
    public static String cacheDirName = "lywz";// 目录名
    public static String pcmCacheFileName = "cachePCMFile";// 目录名
    public static String speechBgDirName = "speechBg";// 目录名

    /**
     * Base folder for stored audio: entities keep bare file names that deleteFileEntity resolves
     * against this folder.
     */
    public static String getFileDir() {
        File tempDir = new File(FileUtils.getAppFilesDir().getPath(), fileDirName);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir.getPath();
    }

    /**
     * 获取cache pcm文件目录
     */
    public static String getPcmCacheDir() {
        File tempDir = new File(FileUtils.getAppCacheDir().getPath(), pcmCacheFileName);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir.getPath();
    }

    /**
     * 获取缓存文件目录
     */
    public static String getCacheDir() {
        // Rooted at FileUtils.getStoragePath, not at the app's own files or cache dir like the
        // other getters.
        String storagePath = FileUtils.getStoragePath();
        File tmpFile = new File(storagePath, cacheDirName);
        if (!tmpFile.exists()) {
            tmpFile.mkdirs();
        }
        return tmpFile.getAbsolutePath();
    }

    public static String getPcmDir() {
        File tmpFile = new File(FileUtils.getAppFilesDir().getPath(), "pcm");
        if (!tmpFile.exists()) {
            tmpFile.mkdirs();
        }
        return tmpFile.getAbsolutePath();
    }

    public static String getSpeechBgDir() {
        File tmpFile = new File(FileUtils.getAppFilesDir(), speechBgDirName);
        if (!tmpFile.exists()) {
            tmpFile.mkdirs();
        }
        return tmpFile.getAbsolutePath();
    }

    public static String getTempAudioDir() {
        File tempDir = new File(FileUtils.getAppFilesDir().getPath(), tempAudioFileName);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tempDir.getPath();
    }

    /**
     * Reads METADATA_KEY_DURATION, in milliseconds. The finally block releases the retriever even
     * when setDataSource throws. Any failure gives 0, including a missing key, because
     * parseLong(null) throws.
     */
    public static long getAudioDuration(String path) {
        long duration = 0;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            String duration2;
            try {
                mediaMetadataRetriever.setDataSource(path);
                duration2 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                mediaMetadataRetriever.release();
            }
            duration = Long.parseLong(duration2);
        } catch (Exception e) {
        }
        return duration;
    }

    /**
     * 把文件路径截取为 文件名 和 文件扩展名
     */
    public static String[] splitFileName(String path) {
        String start = "/";
        String point = ".";
        if (null == path) {
            return null;
        }
        try {
            // At least one '/' is required. "/a/b.mp3" gives {"b", "mp3"}, while "b.mp3", "/a/b"
            // and null give null. Only the last dot after the last slash counts, so "/a/b.tar.gz"
            // gives {"b.tar", "gz"}.
            int startIndex = path.lastIndexOf(start);
            if (startIndex == -1) {
                return null;
            }
            path = path.substring(startIndex + 1);
            int endIndex = path.lastIndexOf(point);
            if (endIndex == -1) {
                return null;
            }
            return new String[]{path.substring(0, endIndex), path.substring(endIndex + 1)};
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Uses type 0 and no recognized text; createAudioFileEntityWithType does the saving and the
     * event post.
     */
    public static AudioFileEntity createAudioFileEntity(String filePath, boolean isImport, long fileSize, long duration) {
        return createAudioFileEntityWithType(filePath, isImport, 0, null, fileSize, duration);
    }

    /**
     * The user id is set only when getUserInfor returns non-null, and recogTx only when it is
     * non-empty; otherwise both are left unset before FileDao saves the entity.
     */
    public static FileEntity createFileEntity(String filePath, boolean isImport, int fileType, String recogTx, long fileSize, long duration) {
        FileEntity fileEntity = new FileEntity();
        fileEntity.setFilePath(filePath);
        fileEntity.setCreateTime(System.currentTimeMillis());
        fileEntity.setIsImport(isImport);
        if (IApplication.instance.getUserInfor() != null)
            fileEntity.setUserId(IApplication.instance.getUserInfor().getId() + "");
        fileEntity.setFileType(fileType);
        if (!TextUtils.isEmpty(recogTx)) {
            fileEntity.setRecogTx(recogTx);
        }
        fileEntity.setDuration(duration);
        fileEntity.setFileSize(fileSize);
        FileDao.saveEntity(fileEntity);
        EventBus.getDefault().post(new TypeMessage(1));
        return fileEntity;
    }

    public static void deleteFileEntity(FileEntity fileEntity) {
        // filePath is taken as a name inside getFileDir, while the temp PCM path is used as given.
        // An empty value skips that delete, and the record is removed either way.
        if (!TextUtils.isEmpty(fileEntity.getFilePath())) {
            File audioFile = new File(MediaUtils.getFileDir(), fileEntity.getFilePath());
            FileUtils.deleteFile(audioFile);
        }
        if (!TextUtils.isEmpty(fileEntity.getTempPcmPath())) {
            FileUtils.deleteFile(new File(fileEntity.getTempPcmPath()));
        }
        FileDao.delEntity(fileEntity);
        EventBus.getDefault().post(new TypeMessage(9));
    }

    /**
     * Deletes the files, removes the record and posts TypeMessage 9 in the same steps as
     * deleteFileEntity.
     */
    public static void removeFileEntity(FileEntity fileEntity) {
        if (!TextUtils.isEmpty(fileEntity.getFilePath())) {
            File audioFile = new File(MediaUtils.getFileDir(), fileEntity.getFilePath());
            FileUtils.deleteFile(audioFile);
        }
        if (!TextUtils.isEmpty(fileEntity.getTempPcmPath())) {
            FileUtils.deleteFile(new File(fileEntity.getTempPcmPath()));
        }
        FileDao.delEntity(fileEntity);
        EventBus.getDefault().post(new TypeMessage(9));
    }

    /**
     * 比较声浪分贝大小
     */
    public static double getVolumeLevel(byte[] buffer) {
        double volumeLevel = 0;
        // Reads 16-bit little-endian samples two bytes at a time, so the buffer length must be
        // even or buffer[i + 1] runs past the end.
        for (int i = 0; i < buffer.length; i += 2) {
            int v1 = buffer[i] & 0xFF;
            int v2 = buffer[i + 1] & 0xFF;
            int temp = v1 + (v2 << 8);// 小端
            // Values from 0x8000 up are negative samples, and 0xffff - temp turns them into a
            // positive magnitude: 0xFFF0 becomes 15.
            if (temp >= 0x8000) {
                temp = 0xffff - temp;
            }
            volumeLevel += Math.abs(temp);
        }
        // The sum is divided by the byte count and again by 2, then put on a 10*log10(1 + x)
        // scale. For example, bytes {0x10, 0x00} sum to 16, average 4, and give about 7, under the
        // 12 cutoff, so 0 is returned. An empty buffer gives 0/0 = NaN, which fails the > 12 test
        // and also returns 0.
        volumeLevel = volumeLevel / buffer.length / 2;
        volumeLevel = Math.log10(1 + volumeLevel) * 10;
        if (volumeLevel > 12) {
            return volumeLevel;
        } else {
            return 0;
        }
    }

    /**
     * Shared builder behind createAudioFileEntity and createAudioFileFrom. It applies the same
     * null and empty checks for user id and recogTx as createFileEntity, then stores the entity
     * through saveAudioFileEntity.
     */
    public static AudioFileEntity createAudioFileEntityWithType(String filePath, boolean isImport, int audioFileType, String recogTx, long fileSize, long duration) {
        AudioFileEntity fileEntity = new AudioFileEntity();
        fileEntity.setFilePath(filePath);
        fileEntity.setCreateTime(System.currentTimeMillis());
        fileEntity.setIsImport(isImport);
        if (IApplication.instance.getUserInfor() != null)
            fileEntity.setUserId(IApplication.instance.getUserInfor().getId() + "");
        fileEntity.setAudioFileType(audioFileType);
        if (!TextUtils.isEmpty(recogTx)) {
            fileEntity.setRecogTx(recogTx);
        }
        fileEntity.setDuration(duration);
        fileEntity.setFileSize(fileSize);
        saveAudioFileEntity(fileEntity);
        return fileEntity;
    }

    /**
     * Converts count little-endian samples, so src needs at least 2 * count bytes. The low byte is
     * masked to 0–255 and the high byte keeps its sign when shifted, so {0xFF, 0xFF} gives -1 and
     * {0x00, 0x80} gives -32768.
     */
    public static short[] toShortArray(byte[] src, int count) {
        int sample;
        short[] dest = new short[count];
        for (int i = 0; i < dest.length; i++) {
            int offset = i * 2;
            sample = src[offset] & 0xFF;
            sample |= src[offset + 1] << 8;
            dest[i] = (short) sample;
        }
        return dest;
    }

    /**
     * All three AudioFileEntity creators above end here, so each record they save posts
     * TypeMessage 1.
     */
    public static void saveAudioFileEntity(AudioFileEntity audioFileEntity) {
        AudioFileDao.saveEntity(audioFileEntity);
        EventBus.getDefault().post(new TypeMessage(1));
    }

    /**
     * Copies recogTx and duration from f, but measures the size from path and fixes the type at 7.
     * Only the name after the last '/' is stored: "/x/y/rec.mp3" becomes "rec.mp3", and a path
     * with no slash is kept whole.
     */
    public static AudioFileEntity createAudioFileFrom(String path, AudioFileEntity f) {
        long fileSize = AppUtils.getFileSize(path);
        return MediaUtils.createAudioFileEntityWithType(path.substring(path.lastIndexOf('/') + 1),
                false, 7, f.getRecogTx(), fileSize, f.getDuration());
    }
}
