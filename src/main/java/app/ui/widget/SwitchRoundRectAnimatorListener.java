/*
 * On each frame of the animator, invalidates the round-rect switch button so that it redraws; this
 * listener does not read the animated value.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

import com.evmeto.pdf.ui.SwitchRoundRectButton;

public class SwitchRoundRectAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchRoundRectButton switchButton;

    public SwitchRoundRectAnimatorListener(SwitchRoundRectButton button){
        this.switchButton = button;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.switchButton.invalidate();
    }
}
