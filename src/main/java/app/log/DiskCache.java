/*
 * Keeps a size- and count-limited cache of files in one directory and evicts the least recently
 * used file first. get(Context) hands out one DiskCache per directory path and process id, and
 * each owns a FileCacheStore whose constructor starts a CacheSizeCalculator thread to load
 * existing totals. FileCacheStore tracks the byte total, file count and a file-to-timestamp map;
 * addFile and get refresh timestamps, and evictOldest deletes the file with the smallest one.
 */
package app.log;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 磁盘缓存类
 */
public class DiskCache {

    public static Map<String, DiskCache> instances = new HashMap<String, DiskCache>();
    public FileCacheStore mCache;

    /**
     * Creates the directory if it is missing and throws a RuntimeException if it can't; the store
     * receives no marker.
     */
    public DiskCache(File dir, long maxSize, int maxCount) {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
        }
        mCache = new FileCacheStore(dir, maxSize, maxCount, null);
    }

    public static DiskCache get(Context context) {
        File dir = context.getDir("config", 0);
        // The key is the absolute path plus "_" and the process id, so each process builds its own
        // instance for the same directory.
        DiskCache cache = instances.get(dir.getAbsoluteFile() + myPid());
        if (cache == null) {
            // 50,000,000 bytes, with Integer.MAX_VALUE as the count limit.
            cache = new DiskCache(dir, 50000000L, Integer.MAX_VALUE);
            instances.put(dir.getAbsolutePath() + myPid(), cache);
        }
        return cache;
    }

    public static String myPid() {
        return "_" + android.os.Process.myPid();
    }

    public class FileCacheStore {

        public final AtomicLong cacheSize;
        public final AtomicInteger fileCount;
        public final long maxSize;
        public final int maxCount;
        public File cacheDir;
        /**
         * Maps each file to its last-use time in milliseconds; the entry with the smallest value
         * is evicted first.
         */
        public final Map<File, Long> lastModifiedMap = Collections.synchronizedMap(new HashMap<File, Long>());

        public FileCacheStore(File dir, long sizeLimit, int countLimit, CacheMarker marker) {
            cacheDir = dir;
            maxSize = sizeLimit;
            maxCount = countLimit;
            cacheSize = new AtomicLong();
            fileCount = new AtomicInteger();
            // Totals start at zero and are filled in by the background scan, so limits checked
            // before it finishes only count files added since.
            new Thread(new CacheSizeCalculator(this)).start();
        }

        // Evicts the oldest files until the new file fits the count and size limits
        public void addFile(File file) {

            // Frees one slot per pass while one more file would exceed maxCount, subtracting the
            // freed bytes and one from the count.
            while (fileCount.get() + 1 > maxCount) {
                long freedSize = evictOldest();
                cacheSize.addAndGet(-freedSize);
                fileCount.addAndGet(-1);
            }

            fileCount.addAndGet(+1);

            long fileLen = file.length();
            // Then evicts oldest files until the new length fits under maxSize, e.g. maxSize 100,
            // a total of 90 and a 30-byte file evict until the total is 70 or less; it stops if
            // the map runs empty.
            while (cacheSize.get() + fileLen > maxSize && !lastModifiedMap.isEmpty()) {
                long freeSize = evictOldest();
                cacheSize.addAndGet(-freeSize);
            }
            // The length is taken from the file as it is now, so the file should be fully written
            // before it is added.
            cacheSize.addAndGet(fileLen);

            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            lastModifiedMap.put(file, now);
        }

        /**
         * Marks an existing file as most recently used on every read. The returned file may not exist yet.
         */
        public final File get(String currentKey) {
            // Keys map to files named by key.hashCode() in decimal, so keys with equal hash codes
            // share one file.
            File file = fileFor(currentKey);
            if (file.exists()) {
                long now = System.currentTimeMillis();
                file.setLastModified(now);
                lastModifiedMap.put(file, now);
            }
            return file;
        }

        public final long evictOldest() {
            if (lastModifiedMap.isEmpty()) {
                return 0;
            }
            Set<Map.Entry<File, Long>> entrySet = lastModifiedMap.entrySet();
            File smallestFile = null;
            Long smallestValue = null;
            // Iterating a synchronizedMap needs a lock on the map itself so other threads can't
            // change it mid-scan.
            synchronized (lastModifiedMap) {
                for (Map.Entry<File, Long> entry : entrySet) {
                    if (smallestFile == null) {
                        smallestFile = entry.getKey();
                        smallestValue = entry.getValue();
                    } else {
                        Long entryValue = entry.getValue();
                        if (entryValue < smallestValue) {
                            smallestFile = entry.getKey();
                            smallestValue = entryValue;
                        }
                    }
                }
            }
            // The length is read before deletion; if delete fails the entry stays in the map and
            // the length is still returned.
            long fileSize = smallestFile.length();
            if (smallestFile.delete()) {
                lastModifiedMap.remove(smallestFile);
            }
            return fileSize;
        }

        public final long fileSize(File file) {
            return file.length();
        }

        public final File fileFor(String key) {
            return new File(cacheDir, "" + key.hashCode());
        }
    }

}
