package app.pdf.main.widget.dialog;

/**
 * Receives the name confirmed in the rename dialog, suffix included.
 */
public interface RenameConfirmCallback {
    void confirm(String name);
}
