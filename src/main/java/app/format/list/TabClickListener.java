/*
 * Opens the activity's menu for the clicked row.
 */
package app.format.list;

import android.view.View;

import com.evmeto.pdf.app.format.FormatConversionActivity;

public class TabClickListener implements View.OnClickListener {
    public final FormatConversionActivity activity;
    public TabClickListener(FormatConversionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold an Integer position; a null tag would throw on unboxing.
        int position = (Integer) v.getTag();
        FormatConversionActivity.showMenu(activity,position);
    }
}
