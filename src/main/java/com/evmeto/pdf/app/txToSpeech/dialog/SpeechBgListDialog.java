/*
 * Dialog for choosing background music for speech; closing it cancels every pending request tagged
 * "bgAudio" in the shared request queue before the normal dismissal runs.
 */
package com.evmeto.pdf.app.txToSpeech.dialog;

import android.app.Dialog;
import android.os.Bundle;

import app.ui.listener.MarkerInterface;
import shared.app.core.net.ApiClient;

/**
 TTS语音 背景音乐选择页Dialog
 */
public class SpeechBgListDialog extends Dialog implements MarkerInterface {

    protected SpeechBgListDialog(){ super(null);}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void dismiss() {
        ApiClient.getInstance().requestQueue.cancelAll("bgAudio");
        super.dismiss();
    }
}
