/*
 * Click handler that closes the detail screen. It returns result code 1000 along with the
 * activity's own launching intent, then ends the screen through finishAndRecord.
 */
package app.material;

import android.view.View;

import com.evmeto.pdf.app.txToSpeech.TxMaterialDetailActivity;

public class CloseResultListener implements View.OnClickListener {

    private final TxMaterialDetailActivity activity;

    public CloseResultListener(TxMaterialDetailActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(1000, activity.getIntent());
        activity.finishAndRecord();
    }
}
