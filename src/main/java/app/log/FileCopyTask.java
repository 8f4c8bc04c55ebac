/*
 * Runnable that copies one file to another through FileUtils.copy, then reports the outcome to an
 * ActionCallback by running an OnSuccessRunnable or OnErrorRunnable. That result runnable runs in
 * place when already on the main thread and is otherwise handed to AppUtils.post. Failures are
 * also printed and sent to AppUtils.reportError. Both streams are closed in finally after the
 * hand-off, whether the copy succeeded or not.
 */
package app.log;

import app.callback.ActionCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用来进行复制文件的Runnable
 */
public final class FileCopyTask implements Runnable {
    public final File sourceFile;

    public final File destFile;

    public final ActionCallback listener;

    public FileCopyTask(File sourceFile, File destFile, ActionCallback listener) {
        this.sourceFile = sourceFile;
        this.destFile = destFile;
        this.listener = listener;
    }

    @Override
    public void run() {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(sourceFile);
            // If the destination cannot be opened, the input stream opened just before is still
            // closed in finally because in is already non-null.
            out = new FileOutputStream(destFile);
            FileUtils.copy(in, out);
            final Runnable runnable = new OnSuccessRunnable(this);
            if (AppUtils.isMainThread()) {
                runnable.run();
            } else {
                AppUtils.post(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e.toString());
            final Runnable runnable = new OnErrorRunnable(this);
            if (AppUtils.isMainThread()) {
                runnable.run();
            } else {
                AppUtils.post(runnable);
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
