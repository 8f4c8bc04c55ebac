/*
 * Applies a tap on a format row: the tagged position becomes the adapter's selection, then every
 * row is rebound so only one marker shows.
 */
package d.f.a.e.g.b.format;

import android.view.View;

public class SelectClickListener implements View.OnClickListener {

    private final FormatAdapter formatAdapter;

    public SelectClickListener(FormatAdapter formatAdapter) {
        this.formatAdapter = formatAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        formatAdapter.selectedIndex = position;
        formatAdapter.notifyDataSetChanged();
    }
}
