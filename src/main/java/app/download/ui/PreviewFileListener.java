/*
 * Click actions of a file preview screen: converting the file to another format, and sharing it.
 */
package app.download.ui;

import android.view.View;

import java.util.EventListener;

public interface PreviewFileListener extends EventListener {
    void transToOtherFile(View view);
    void share(View view);
}
