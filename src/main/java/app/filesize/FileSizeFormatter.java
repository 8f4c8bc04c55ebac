/*
 * Describes a file for display. A regular file shows its size in the subclass's format. Anything
 * else shows the count of entries that pass the filter, followed by a folder label string.
 */
package app.filesize;

import android.content.Context;

import com.xunda.pdf.tool.R;

import java.io.File;
import java.io.FileFilter;

public abstract class FileSizeFormatter {
    public String formatFileInfo(Context context, File file, FileFilter fileFilter) {
        // A null context or file gives null rather than text.
        if (context == null || file == null) {
            return null;
        }
        if (file.isFile()) {
            return formatFileSize(file.length());
        } else {
            // listFiles gives null when the path is not a listable directory, so the count then
            // shows 0.
            File[] files = file.listFiles(fileFilter);
            return (files == null ? 0 : files.length)+" "+context.getResources().getString(R.string.dfileselector_folder_item);
        }
    }

    protected abstract String formatFileSize(long filesize);
}
