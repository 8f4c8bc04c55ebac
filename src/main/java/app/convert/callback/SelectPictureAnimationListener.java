/*
 * Hides the folder layout of SelectPictureActivity once an animation ends. Start and repeat events
 * are ignored.
 */
package app.convert.callback;

import android.view.View;
import android.view.animation.Animation;

import com.evmeto.pdf.app.importExternalAudio.SelectPictureActivity;

public class SelectPictureAnimationListener implements Animation.AnimationListener {
    public final SelectPictureActivity activity;

    public SelectPictureAnimationListener(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the layout's space, unlike GONE, so surrounding views do not shift when
        // the folder layout hides.
        SelectPictureActivity.getFolderLayout(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
