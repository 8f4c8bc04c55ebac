package app.pdf.tool.page.changeword;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeto.pdf.app.changeWorld.ChangeWorldActivity;

/**
 * Once the progress label is laid out, keeps its left margin as the page's initialLeftMargin, the
 * place the label goes back to at progress 0, and stops listening.
 */
public class ChangeWorldLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChangeWorldActivity activity;

    public ChangeWorldLayoutListener(ChangeWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        TextView progress = ChangeWorldActivity.getBinding(activity).tvProgress;
        progress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (activity.initialLeftMargin == -1) {
            activity.initialLeftMargin = ((RelativeLayout.LayoutParams) progress.getLayoutParams()).leftMargin;
        }
    }
}
