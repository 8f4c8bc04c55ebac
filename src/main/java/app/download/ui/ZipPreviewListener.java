/*
 * Click actions bound on a zip preview screen: opening a file, sharing, leaving the screen, and
 * copying text.
 */
package app.download.ui;

import android.view.View;

import java.util.EventListener;

public interface ZipPreviewListener extends EventListener {
    void goFile(View view);
    void share(View view);
    void outAct(View view);
    void CopyTxt(View view);
}
