/*
 * Forwards every click to the given round-rect switch button's toggle, whatever view v is.
 */
package app.ui.widget;

import android.view.View;

import com.evmeto.pdf.ui.SwitchRoundRectButton;

public class SwitchRoundRectClickListener implements View.OnClickListener {

    public final SwitchRoundRectButton switchButton;

    public SwitchRoundRectClickListener(SwitchRoundRectButton button) {
        this.switchButton = button;
    }

    @Override
    public void onClick(View v){
        this.switchButton.toggle();
    }
}
