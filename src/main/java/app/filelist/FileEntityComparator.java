/*
 * Orders FileEntity items ascending by one key chosen at construction. Each case reduces its raw
 * difference to -1, 0 or 1. Any other mode treats all items as equal.
 */
package app.filelist;

import android.util.Log;

import com.evmeto.pdf.db.entity.FileEntity;

import java.util.Comparator;

/**
 * Sort modes: 1 by creation time, 2 by file name length, 3 by file size.
 */
public class FileEntityComparator implements Comparator {
    public final FileFragment fragment;
    public final int sortMode;

    public FileEntityComparator(FileFragment fragment, int sortMode) {
        this.fragment = fragment;
        this.sortMode = sortMode;
    }

    @Override
    public int compare(Object p1, Object p2) {
        FileEntity fileEntity1 = (FileEntity) p1;
        FileEntity fileEntity2 = (FileEntity) p2;
        // Stays 0 when sortMode matches no case, so the tail below returns 0.
        int sorFile = 0;
        switch (sortMode) {
            case 1:
                Log.d("sorFile=", "" + (fileEntity1.getCreateTime() - fileEntity2.getCreateTime()));
                // Long.compare gives the order without overflow; the raw subtraction is only
                // logged.
                sorFile = Long.compare(fileEntity1.getCreateTime(), fileEntity2.getCreateTime());
                if (sorFile > 0) {
                    return 1;
                } else if (sorFile < 0) return -1;
                return 0;
            case 2:
                Log.d("sorFile=", "" + (fileEntity1.getFilePath().length() - fileEntity2.getFilePath().length()));
                // Compares path lengths; for example, "a.pdf" (5) against "report.pdf" (10) gives
                // -5, so the shorter path sorts first.
                sorFile = (fileEntity1.getFilePath().length() - fileEntity2.getFilePath().length());
                if (sorFile > 0) {
                    return 1;
                } else if (sorFile < 0) {
                    return -1;
                }
                return 0;
            case 3:
                // Sizes are read from disk under the fragment's download path on every comparison,
                // so one sort queries the file system many times.
                long longPic1 = app.log.AppUtils.getFileSize(FileFragment.getDownloadPath(fragment) + fileEntity1.getFilePath());
                long longPic2 = app.log.AppUtils.getFileSize(FileFragment.getDownloadPath(fragment) + fileEntity2.getFilePath());
                sorFile = Long.compare(longPic1, longPic2);
                Log.d("sorFile=", "" + sorFile);
                if (sorFile > 0) {
                    return 1;
                } else if (sorFile < 0) {
                    return -1;
                }
                return 0;
        }
        if (sorFile > 0) {
            return 1;
        } else if (sorFile < 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
