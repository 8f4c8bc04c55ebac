package app.log;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens or shares a local file with other apps through the app's FileProvider
 * ("<package>.fileprovider").
 */
public class FileOpener {

    /**
     * Every caller is a share action (the item menu's share, the share dialogs' file rows, the zip
     * page's share): the file goes to the system's share chooser.
     */
    public static void openFile(Context context, String path) {
        shareFile(context, path);
    }

    /**
     * The number is the menu entry the user picked (1 or 2); the file is shared the same way for both.
     */
    public static void openFile(Context context, String path, int type) {
        openFile(context, path);
    }

    public static void shareFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            AppUtils.showShortToast("文件不存在");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(FileUtils.getMimeType(file));
            intent.putExtra(Intent.EXTRA_STREAM, getUri(context, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, "分享文件");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            AppUtils.logError("shareFile: " + e);
            AppUtils.showShortToast("文件分享失败");
        }
    }

    /**
     * The number is the menu entry the user picked (1 or 2); the system chooser picks the app.
     */
    public static void shareFile(Context context, String path, int type) {
        shareFile(context, path);
    }

    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
