package app.pdf.main.widget.dialog;

/**
 * The answer of a confirm dialog: onResult on confirming, onCancel on cancelling; each gets the
 * dialog's payload (or null).
 */
public interface ResultCallback {
    void onResult(Object object);

    void onCancel(Object object);
}
