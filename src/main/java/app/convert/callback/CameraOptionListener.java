/*
 * Reacts to the result of an import step started from the camera screen. On success it opens the
 * H5 page; on failure it passes the pictures chosen so far to the picture conversion screen.
 */
package app.convert.callback;

import android.content.Intent;

import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.importExternalAudio.CameraActivity;
import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;

import app.file.audio.AudioImportCallback;

public class CameraOptionListener implements AudioImportCallback {
    public final CameraActivity activity;

    public CameraOptionListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }
    @Override
    public void onLoaded() {
        H5Activity.start(activity, 0);
    }
    @Override
    public void onFailed() {
        Intent intent = new Intent(activity, PicTransActivity.class);
        // The whole selected list is sent as one string list extra under the key "file_path".
        intent.putStringArrayListExtra("file_path", activity.selectedPictures);
        activity.startActivity(intent);
    }
}
