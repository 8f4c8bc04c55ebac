package app.pdf.common.dialog.shareapp.listener;

/**
 * The actions of the share dialogs. Each gets a flag (which button: 1, or 3 for WeChat and 4 for
 * a file) and the object the dialog was given.
 */
public interface ClipboardListener {
    void copyToClipboard(int flag, Object object);

    void save(int flag, Object object);

    void share(int flag, Object object);

    void shareApp(int flag, Object object);
}
