/*
 * Drives the uploads started by uploadFile. Each 200 advances the shared index on FileUploader and
 * sends the next chunk through uploadChunkSequential, until the index reaches chunkCount. The last
 * response goes to the listener still open, and the index returns to 0. A non-200 status or a
 * network failure reports a failure message and leaves the index where it was.
 */
package app.log;

import android.util.Log;

import app.text.StringUtils;

import com.evmeto.pdf.bean.request.TransResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

public class SequentialChunkCallback implements Callback {
    public final UploadListener listener;
    public final List chunkPaths;
    /**
     * Index of the chunk this request sent, fixed at send time; used only to name that chunk in
     * the log.
     */
    public final int fileIndex;
    public final int chunkCount;
    public final TransResponse response;
    public final OkHttpClient client;
    public final String uploadUrl;
    public final FileUploader uploader;

    public SequentialChunkCallback(
            FileUploader uploader,
            UploadListener listener,
            List chunkPaths,
            int fileIndex,
            int chunkCount,
            TransResponse response,
            OkHttpClient client,
            String uploadUrl) {
        this.uploader = uploader;
        this.listener = listener;
        this.chunkPaths = chunkPaths;
        this.fileIndex = fileIndex;
        this.chunkCount = chunkCount;
        this.response = response;
        this.client = client;
        this.uploadUrl = uploadUrl;
    }




    @Override
    public void onFailure(Call fCall, IOException e) {
        Log.e("onFailure", StringUtils.prefixed("失败--->>").append(e.getMessage()).toString());
        listener.fail("转换失败!");
    }

    @Override
    public void onResponse(Call fCall, Response result) {
        // Logged before the status is checked, so it also appears for failed responses.
        Log.e("onFailure", StringUtils.prefixed("---->>文件上传成功--->>文件名--->>").append((String) chunkPaths.get(fileIndex)).append("------>>").append(result.toString()).toString());
        if (result.code() == 200) {
            uploader.index++;
            if (uploader.index < chunkCount) {
                // Closed because only the final response is handed on.
                result.close();
                uploader.uploadChunkSequential(chunkCount, response, client, chunkPaths, uploadUrl, listener);
            } else {
                Log.e("onResponse", StringUtils.prefixed("completeFlag=>>").append(FileUploader.completedFiles).toString());
                listener.onSuccess(result);
                uploader.index = 0;
            }
        } else {
            result.close();
            listener.fail("转换失败!");
        }
    }
}
