/*
 * Speech settings dialog whose radio buttons and seek bars feed the shared radio/seek bindings,
 * which then update the views; confirming closes it. Both a progress change and the end of a drag
 * go through applySeekValue, which picks the matching seek bar by its view id.
 */
package com.evmeto.pdf.app.txToSpeech.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import app.ui.listener.ConfirmListener;
import app.ui.binding.AbstractRadioSeekBinding;

public class SpeechSettingDialog extends Dialog implements ConfirmListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    public AbstractRadioSeekBinding bindings;

    protected SpeechSettingDialog(){ super(null);}

    @Override
    public void confirm(View v) {
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Unchecked events are ignored, so only the newly selected radio button triggers an update
        // and the one being cleared does not.
        if(!isChecked) return;
        int id = v.getId();
        if(id != bindings.rb1.getId() && id != bindings.rb2.getId() && id != bindings.rb3.getId()){
            bindings.rb4.getId();
        }
        bindings.updateViews();
        throw null;
    }

    @Override
    public void onSkipClick(View v) {
        bindings.updateViews();
        throw null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        applySeekValue(progress, seekBar.getId());
    }

    /**
     * After a drag, the final position is read back from the bar itself and applied once more.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        SeekBar sb = seekBar;
        applySeekValue(sb.getProgress(), sb.getId());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // do nothing
    }

    /**
     * The id is matched against sb1, sb2 and sb3 in that order; an id that matches none of them
     * leaves the views untouched.
     */
    public final void applySeekValue(int progress, int id){
        if(id == bindings.sb1.getId()){
            bindings.updateViews();
            throw null;
        }
        if(id == bindings.sb2.getId()){
            bindings.updateViews();
            throw null;
        }
        if(id == bindings.sb3.getId()){
            bindings.updateViews();
            throw null;
        }
    }
}
