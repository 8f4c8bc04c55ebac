/*
 * Toggles one picture in the picture picker when its view is clicked, keeping the total under the
 * activity's maximum. It reads and changes the activity's list of selected paths, counts
 * preselected pictures toward the limit, and after each change refreshes the complete button's
 * enabled state and its count label.
 */
package app.convert.callback;

import android.view.View;
import android.widget.Toast;

import com.evmeto.pdf.app.importExternalAudio.SelectPictureActivity;
import com.xunda.pdf.tool.R;

public class PictureSelectListener implements View.OnClickListener {
    public final SelectPictureActivity.PictureItem item;
    public final SelectPictureActivity.PictureAdapter adapter;

    public PictureSelectListener(SelectPictureActivity.PictureAdapter adapter, SelectPictureActivity.PictureItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        boolean selected = !v.isSelected();
        //超出最多可选张数时只提示，不做选中
        if (selected && SelectPictureActivity.getPreselectedCount(adapter.activity) + SelectPictureActivity.getSelectedPaths(adapter.activity).size() + 1 > SelectPictureActivity.maxCount) {
            Toast.makeText(SelectPictureActivity.getActivityContext(adapter.activity), adapter.activity.getResources().getString(R.string.chose_at_most) + SelectPictureActivity.maxCount + adapter.activity.getResources().getString(R.string.sheet), Toast.LENGTH_SHORT).show();
        } else {
            // Removal touches only the selected list; preselected paths are never removed here.
            if (SelectPictureActivity.getSelectedPaths(adapter.activity).contains(item.path) || SelectPictureActivity.getPreselectedPaths(adapter.activity).contains(item.path)) {
                SelectPictureActivity.getSelectedPaths(adapter.activity).remove(item.path);
            } else {
                SelectPictureActivity.getSelectedPaths(adapter.activity).add(item.path);
            }
            // Only newly selected paths enable the button; preselected pictures alone leave it
            // disabled.
            SelectPictureActivity.getCompleteButton(adapter.activity).setEnabled(SelectPictureActivity.getSelectedPaths(adapter.activity).size() > 0);
            // The label shows selected plus preselected over the maximum; with 2 selected, 3
            // preselected and a maximum of 9 it ends in "5/9".
            SelectPictureActivity.getCompleteButton(adapter.activity).setText(adapter.activity.getResources().getString(R.string.complete) + (SelectPictureActivity.getSelectedPaths(adapter.activity).size() + SelectPictureActivity.getPreselectedCount(adapter.activity)) + "/" + SelectPictureActivity.maxCount);
            // The view's marked state follows list membership rather than the toggled value, so a
            // preselected picture stays marked.
            v.setSelected(SelectPictureActivity.getSelectedPaths(adapter.activity).contains(item.path) || SelectPictureActivity.getPreselectedPaths(adapter.activity).contains(item.path) ? true : false);
        }
    }
}
