/*
 * OkHttp callback that streams a download response into a file named from the given prefix plus
 * the extension AppUtils derives from the URL, inside a directory it creates on demand. Transport
 * failures, non-2xx responses and any exception while writing all go to the listener's onError.
 * Otherwise it reports progress after each chunk and then calls onSuccess with the saved file. All
 * listener calls run on the thread OkHttp uses for this callback.
 */
package app.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * DownloadManager中创建用来执行下载的Call的回调
 */
public class DownloadCallback implements Callback {
    public final DownloadManager.DownloadListener listener;
    public final String directory;
    public final String fileNamePrefix;//下载时文件的前缀名
    public final String url;

    public DownloadCallback(DownloadManager downloadManager, DownloadManager.DownloadListener downloadListener, String directory, String filename, String url) {

        listener = downloadListener;
        this.directory = directory;
        fileNamePrefix = filename;
        this.url = url;//获取后缀名
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream is = null;
        byte[] buffer = new byte[2048];
        int len;
        FileOutputStream fos = null;
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File saveFile = new File(dir, fileNamePrefix + AppUtils.getFileExtension(url));
        try {
            // A non-2xx status is turned into an IOException so it reaches onError through the
            // same catch as write failures; no output file is opened in that case.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            is = response.body().source().inputStream();
            // OkHttp gives -1 when the response declares no length, which is why progress is
            // reported only when total is positive.
            final long total = response.body().contentLength();
            long sum = 0;
            fos = new FileOutputStream(saveFile);
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                sum += len;
                // Progress is a whole percent of contentLength, reported after every chunk of up
                // to 2048 bytes when contentLength is known. For example, 1024 of 4096 bytes gives
                // 25, and the same value may repeat.
                if (total > 0) {
                    int progress = (int) (sum * 1.0f / total * 100);
                    listener.onProgress(progress);
                }
            }
            fos.flush();
            listener.onSuccess(saveFile);
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            // Close failures are ignored because success or failure has already been reported to
            // the listener.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
