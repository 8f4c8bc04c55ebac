/*
 * Click handler for an AdapterView on SelectPictureActivity. It opens the camera when the first
 * item is tapped.
 */
package app.convert.callback;

import android.view.View;
import android.widget.AdapterView;

import com.evmeto.pdf.app.importExternalAudio.SelectPictureActivity;

public class SelectPictureItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectPictureActivity activity;

    public SelectPictureItemClickListener(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only position 0 reacts. Clicks on any other position do nothing in this listener.
        if (position == 0) {
            SelectPictureActivity.openCamera(activity);
        }
    }
}
