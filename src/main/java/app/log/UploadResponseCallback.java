/*
 * Reports the conversion-task response: any 2xx goes to the listener open, and other statuses or
 * network failures are reported with the call's text.
 */
package app.log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class UploadResponseCallback implements Callback {
    public final UploadListener listener;
    public UploadResponseCallback(FileUploader fileUploader, UploadListener listener){
        this.listener=listener;
    }
    @Override
    public void onFailure(Call call, IOException e) {
        listener.fail(call.toString());
    }

    @Override
    public void onResponse(Call call, Response result) {
        // isSuccessful accepts 200 to 299, while the chunk callbacks accept only 200.
        if (result.isSuccessful()) {
            listener.onSuccess(result);
        } else {
            listener.fail(call.toString());
            result.close();

        }
    }
}
