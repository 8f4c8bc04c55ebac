/*
 * Animation listener for the login screen that sets the binding's toolConfig.sending flag to true
 * as soon as the animation starts; end and repeat are ignored, so nothing here resets the flag.
 */
package app.login.flow;

import android.view.animation.Animation;

import com.evmeto.pdf.app.login.LoginActivity;

public class FadeInListener implements Animation.AnimationListener {
    public final LoginActivity activity;

    public FadeInListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        LoginActivity.getBinding(this.activity).toolConfig.sending.set(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
