/*
 * Hands a task-status response to the listener on HTTP 200 and leaves it open for the listener to
 * read. Any other status is closed and reported with the call's text, as a network failure is.
 */
package app.log;

import android.util.Log;

import app.text.StringUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class ConverterStatusCallback implements Callback {
    public final UploadListener listener;
    public ConverterStatusCallback(FileUploader fileUploader, UploadListener listener) {
        this.listener=listener;
    }
    @Override public void onResponse(Call call, Response result) {
        if(result.code()==200){
            listener.onSuccess(result);
        }else{
            result.close();
            listener.fail(call.toString());
        }
    }

    @Override public void onFailure(Call call, IOException e) {
        Log.e("converterTaskStatus", StringUtils.prefixed("---->>>").append(e.getMessage()).toString());
        listener.fail(call.toString());
    }
}
