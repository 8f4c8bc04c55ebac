/*
 * Continues a chunked upload after each chunk request. A 200 advances the shared index on
 * FileUploader and sends the next chunk through uploadChunk, until the index reaches chunkCount.
 * The final response goes to the listener still open, and the index is reset to 0. Any other
 * status, or a network failure, reports a failure message to the listener.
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

public class ChunkUploadCallback implements Callback {
    public final UploadListener listener;
    public final int chunkCount;
    public final TransResponse response;
    public final OkHttpClient client;
    public final List chunkPaths;
    public final String uploadUrl;
    public final int startIndex;
    public final FileUploader uploader;

    public ChunkUploadCallback(
            FileUploader uploader,
            UploadListener listener,
            int chunkCount,
            TransResponse response,
            OkHttpClient client,
            List chunkPaths,
            String uploadUrl,
            int startIndex) {
        this.uploader = uploader;
        this.listener = listener;
        this.chunkCount = chunkCount;
        this.response = response;
        this.client = client;
        this.chunkPaths = chunkPaths;
        this.uploadUrl = uploadUrl;
        this.startIndex = startIndex;
    }
    @Override
    public void onResponse(Call fCall, Response result) {
        if (result.code() == 200) {
            // uploadChunk reads uploader.index to pick the next chunk path, so it must be advanced
            // first. Example: with chunkCount 3, the responses for chunks 0 and 1 trigger more
            // uploads and the third completes.
            uploader.index++;
            if (uploader.index < chunkCount) {
                // Intermediate responses are closed here because nothing else reads them.
                result.close();
                uploader.uploadChunk(chunkCount, response, client, chunkPaths, uploadUrl, startIndex, listener);

                Log.e("onResponse===", StringUtils.prefixed("completeFlag=>>").append(response.getResource_hash()).toString());

            } else {
                listener.onSuccess(result);
                Log.e("onResponse", "completeFlag=>>" + AppUtils.readResponseBody(result));
                uploader.index = 0;
            }
        } else {
            result.close();
            listener.fail("转换失败!");
        }
    }

    @Override
    public void onFailure(Call fCall, IOException e) {
        Log.e("onFailure", StringUtils.prefixed("失败--->>").append(e.getMessage()).toString());
        listener.fail("转换失败!");
    }
}
