/*
 * On each animator frame, invalidates the switch button so that it redraws; the animated value
 * itself is not read here.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

import com.evmeto.pdf.ui.SwitchButton;

public class SwitchButtonAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton switchButton;

    public SwitchButtonAnimatorListener(SwitchButton button){
        this.switchButton = button;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.switchButton.invalidate();
    }
}
