/*
 * Callback for a TxtPreviewActivity handler that acts on no message code and returns false, so
 * every message still reaches the Handler's own handleMessage.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Message;

import com.evmeto.pdf.app.moreFunctions.TxtPreviewActivity;

public class TxtPreviewHandler implements Handler.Callback{
    public TxtPreviewHandler(TxtPreviewActivity txtPreviewActivity) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
        }
        return false;
    }
}
