package reader.pdf.core.widget.dialog;

/**
 * The answer of the rename dialog: the new name (with its suffix) and the position it was opened
 * for, or a cancel.
 */
public interface RenameListener {
    void onRename(String name, int position);

    void onCancel(Object object);
}
