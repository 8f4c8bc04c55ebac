/*
 * Deletes one chosen picture from the camera screen's list when its remove button is clicked, then
 * redraws the grid.
 */
package app.convert.callback;

import android.view.View;

import com.evmeto.pdf.app.importExternalAudio.CameraActivity;

public class CameraPhotoRemoveClickListener implements View.OnClickListener {
    public final CameraActivity.GridAdapter adapter;
    /**
     * Index into selectedPictures, fixed when the listener is made; remove(int) drops the entry at
     * that index, so removing 1 from [a, b, c] leaves [a, c].
     */
    public final int position;

    public CameraPhotoRemoveClickListener(CameraActivity.GridAdapter gridAdapter, int i) {
        this.adapter = gridAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectedPictures.remove(position);
        // Setting the adapter again makes the grid draw itself from the shortened list.
        adapter.activity.cameraBinding.gridview.setAdapter(adapter.activity.adapter);
    }

}
