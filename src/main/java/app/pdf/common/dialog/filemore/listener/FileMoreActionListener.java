package app.pdf.common.dialog.filemore.listener;

/**
 * An action chosen in the file "more" dialog: the action type (2, 3 or 4) and the list position
 * the dialog was opened for.
 */
public interface FileMoreActionListener {
    void onFileAction(int type, int position);
}
