/*
 * Lazily created shared holder of one OkHttpClient, whose download method queues an asynchronous
 * GET and hands the result to a DownloadCallback that writes the file and notifies the listener.
 */
package app.log;

import java.io.File;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 下载文件的下载管理类
 */
public class DownloadManager {
    public static DownloadManager instance;
    public final OkHttpClient client;

    public DownloadManager() {
        client = new OkHttpClient();
    }

    public static DownloadManager get() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * 用来下载文件的方法
     *
     * @param url      下载文件的url
     * @param directory        写入的文件路径。
     * @param filename 下载时文件的前缀名
     * @param listener 下载监听回调
     */
    public void download(String url, String directory, String filename, DownloadListener listener) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        Call call = client.newCall(request);
        Callback callback = new DownloadCallback(this, listener, directory, filename, url);
        //回调函数在子线程
        call.enqueue(callback);
    }

    //下载监听的接口
    public interface DownloadListener {
        /**
         * onProgress receives whole percentages from 0 to 100, and only when the response declares
         * its length; each download then ends with onSuccess or onError.
         */
        void onError(Exception e);

        void onSuccess(File file);

        void onProgress(int progress);
    }
}
