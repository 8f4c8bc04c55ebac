package reader.pdf.core.widget.dialog;

/**
 * The confirm button of a reminder dialog was pressed.
 */
public interface ConfirmListener {
    void onConfirm();
}
