/*
 * Runs once on the thread started by FileCacheStore's constructor, counting and sizing the files
 * already in the cache directory and recording each one's last-modified time for eviction order.
 */
package app.log;

import java.io.File;

public class CacheSizeCalculator implements Runnable {

    public final DiskCache.FileCacheStore store;

    public CacheSizeCalculator(DiskCache.FileCacheStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        int cacheSize = 0;
        int fileCount = 0;
        File[] files = store.cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                cacheSize += store.fileSize(file);
                fileCount += 1;
                store.lastModifiedMap.put(file, file.lastModified());
            }
            // Totals are added, not set, so changes addFile made during the scan are kept.
            store.cacheSize.addAndGet(cacheSize);
            store.fileCount.addAndGet(fileCount);
        }
    }
}
