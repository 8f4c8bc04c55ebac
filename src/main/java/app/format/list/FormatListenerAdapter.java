package app.format.list;

import com.evmeto.pdf.app.format.FormatConversionActivity;

import d.f.a.e.g.b.callback.FormatCallback;

/**
 * Ties FormatCallback to the activity: the chosen format starts the conversion.
 */
public class FormatListenerAdapter implements FormatCallback {
    public final FormatConversionActivity activity;

    public FormatListenerAdapter(FormatConversionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onChooseFormat(String format) {
        FormatConversionActivity.convertTo(activity, format);
    }
}
