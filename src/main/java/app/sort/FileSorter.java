/*
 * Reorders a list of file items in place so that folders come first and regular files follow. Each
 * group is sorted by FileItem's natural order.
 */
package app.sort;

import com.evmeto.pdf.bean.FileItem;

import app.log.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileSorter {

    public void sort(List<FileItem> lists) {
        if (AppUtils.isListEmpty(lists)) {
            return;
        }
        ArrayList<FileItem> listFolders = new ArrayList<>();
        ArrayList<FileItem> listFiles = new ArrayList<>();
        for (int i = 0, len = lists.size(); i < len; i++) {
            FileItem fileItem = lists.get(i);
            // Null items, and items without a file, are dropped, because the list is cleared and
            // refilled with only the two groups.
            if (fileItem == null || fileItem.file == null) {
                continue;
            }
            File file = fileItem.file;
            // Anything that is not a regular file, including a path that no longer exists, goes
            // into the folder group.
            if (file.isFile()) {
                listFiles.add(fileItem);
            } else {
                listFolders.add(fileItem);
            }
        }
        Collections.sort(listFiles);
        Collections.sort(listFolders);

        lists.clear();
        lists.addAll(listFolders);
        lists.addAll(listFiles);
    }
}
