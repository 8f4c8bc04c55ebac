/*
 * Forwards every click to the given switch button's toggle, whichever view reports the click.
 */
package app.ui.widget;

import android.view.View;

import com.evmeto.pdf.ui.SwitchButton;

public class SwitchButtonClickListener implements View.OnClickListener {

    public final SwitchButton switchButton;

    public SwitchButtonClickListener(SwitchButton button) {
        this.switchButton = button;
    }

    @Override
    public void onClick(View v){
        this.switchButton.toggle();
    }
}
