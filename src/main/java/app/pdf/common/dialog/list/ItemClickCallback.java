package app.pdf.common.dialog.list;

/**
 * The row chosen in a list dialog; item is the row's label.
 */
public interface ItemClickCallback {
    void onMenuSelected(Object item);
}
