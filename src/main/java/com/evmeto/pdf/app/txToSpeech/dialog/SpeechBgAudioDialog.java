/*
 * Dialog for picking background audio that listens to a panel's buttons, seek bar, check boxes and
 * touches, and routes most of these events to the shared bindings to refresh the panel.
 * selectedAudio holds the current choice. The more action will not close the dialog until a choice
 * is set and shows a toast instead, while the share action always closes it. The stop action
 * returns early when no network is available.
 */
package com.evmeto.pdf.app.txToSpeech.dialog;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.db.entity.SpeechBgAudioEntity;

import app.ui.listener.PanelListener;
import app.ui.binding.PanelBindingBase;
import app.log.AppUtils;

public class SpeechBgAudioDialog extends Dialog implements PanelListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, View.OnTouchListener {

    /**
     * Panel views and their refresh logic; this must be assigned before any callback fires,
     * because nearly every handler dereferences it.
     */
    public PanelBindingBase bindings;

    /**
     * Audio the user has chosen; null means nothing is picked yet, which makes onMoreClick show a
     * toast instead of dismissing.
     */
    public SpeechBgAudioEntity selectedAudio;

    protected SpeechBgAudioDialog() { super(null);}

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppUtils.log("SpeechBgAudioDialog", "onCheckedChanged: " + isChecked + "  " + button.getId() + " " + bindings.cbAll.getId());
        // The select-all box is told apart from the other check boxes only by comparing view ids
        // with bindings.cbAll.
        if (button.getId() == bindings.cbAll.getId()) {
            bindings.refreshPanel();
            throw null;
        }

        if (isChecked) {
            bindings.refreshPanel();
            throw null;
        }
        bindings.refreshPanel();
        throw null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        bindings.refreshPanel();
        throw null;
    }

    /**
     * The start of a drag needs no handling; the panel is refreshed on each progress change and
     * when the drag ends.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        bindings.refreshPanel();
        throw null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        bindings.refreshPanel();
        throw null;
    }

    @Override
    public void onPlayClick(View v) {
        bindings.refreshPanel();
        throw null;
    }

    @Override
    public void onStopClick(View v) {
        // When the network is unavailable the stop click is dropped before the panel is touched.
        if(!NetMonitorBroadcast.isNetworkAvailable(getContext())) return;
        bindings.refreshPanel();
        throw null;
    }

    @Override
    public void onSaveClick(View v) {
        bindings.refreshPanel();
        throw null;
    }

    @Override
    public void onCancelClick(View v) {
        bindings.refreshPanel();
        throw null;
    }

    @Override
    public void onMoreClick(View v) {
        // A selection is required before this action can close the dialog.
        if (selectedAudio == null) {
            AppUtils.showShortToast("请选择背景音乐");
            return;
        }
        dismiss();
    }

    @Override
    public void onEditClick(View v) {
        bindings.refreshPanel();
        throw null;
    }

    @Override
    public void onShareClick(View v) {
        // Share closes the dialog without checking for a selection, unlike onMoreClick.
        dismiss();
    }
}
