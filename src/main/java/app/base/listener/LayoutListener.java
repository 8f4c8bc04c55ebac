/*
 * Global layout listener that, on every layout pass while it is registered, calls
 * BaseActivity.injectClickListenersFor with its activity, its target view and 0.
 */
package app.base.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import com.evmeto.pdf.app.base.activity.BaseActivity;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseActivity activity;
    public final View targetView;

    public LayoutListener(BaseActivity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    @Override
    public void onGlobalLayout() {
        BaseActivity.injectClickListenersFor(activity, targetView, 0);
    }


}
