/*
 * Click handler for the capture cell of the camera screen's grid: it reaches the activity through
 * the adapter and opens the picture picker from there.
 */
package app.convert.callback;

import android.view.View;

import com.evmeto.pdf.app.importExternalAudio.CameraActivity;

public class CameraCaptureClickListener implements View.OnClickListener {
    public final CameraActivity.GridAdapter adapter;
    public CameraCaptureClickListener(CameraActivity.GridAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        CameraActivity.openPickerFromActivity(adapter.activity);
    }
}
