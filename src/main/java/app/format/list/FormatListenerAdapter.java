package app.format.list;

import com.evmeto.pdf.app.format.FormatConversionActivity;

import d.f.a.e.g.b.callback.FormatCallback;

/**
 * Ties FormatCallback to the activity and declares no methods of its own.
 */
public class FormatListenerAdapter implements FormatCallback {
    public final FormatConversionActivity activity;

    public FormatListenerAdapter(FormatConversionActivity activity) {
        this.activity=activity;
    }

}
