/*
 * Switches SelectPictureActivity to the folder tapped in the folder list. The folder is stored,
 * its images are reloaded, the image adapter is notified and the folder name is shown.
 */
package app.convert.callback;

import android.view.View;
import android.widget.AdapterView;

import com.evmeto.pdf.app.importExternalAudio.SelectPictureActivity;

public class SelectPictureItemSelectListener implements AdapterView.OnItemClickListener {
    public final SelectPictureActivity activity;

    public SelectPictureItemSelectListener(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes straight into getFolders, so that list must be in the same order as the
        // list being clicked. The name label later reads back the folder stored here.
        SelectPictureActivity.setCurrentFolder(activity, SelectPictureActivity.getFolders(activity).get(position));
        activity.refreshFolderImages();
        SelectPictureActivity.getImageAdapter(activity).notifyDataSetChanged();
        SelectPictureActivity.getFolderNameView(activity).setText(SelectPictureActivity.getCurrentFolder(activity).name);
    }
}
