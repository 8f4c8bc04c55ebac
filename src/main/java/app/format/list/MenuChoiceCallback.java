/*
 * Acts on a menu choice for one list position, which is stored when the menu is built.
 */
package app.format.list;

import com.evmeto.pdf.app.format.FormatConversionActivity;
import com.evmeto.pdf.db.entity.AudioFileEntity;

import app.analytics.EventTracker;
import app.pdf.common.dialog.list.ItemClickCallback;

public class MenuChoiceCallback implements ItemClickCallback {
    public final FormatConversionActivity activity;
    public final int position;

    public MenuChoiceCallback(FormatConversionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onMenuSelected(Object item) {
        String view = (String) item;
        // The chosen label's index in the activity's menu items picks the action. Index 0 opens
        // the format dialog and logs a click event, and index 1 opens the share dialog for that
        // entity. Anything else, including -1 for an unknown label, is ignored.
        int type = FormatConversionActivity.getMenuItems(activity).indexOf(view);
        if (type == 0) {
            FormatConversionActivity.showFormatDialog(activity,position);
            EventTracker.getInstance().reportFormatConversionClick("formatKind");
        } else if (type == 1) {
            AudioFileEntity entity = FormatConversionActivity.getAdapter(activity).list.get(position);
            FormatConversionActivity.showShareDialog(activity,entity);
        }
    }
}
