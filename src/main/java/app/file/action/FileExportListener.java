/*
 * Extends BaseView with two callbacks, exportFile and openSystemFileSelect, each receiving the
 * triggering View.
 */
package app.file.action;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface FileExportListener extends BaseView {

    void exportFile(View v);

    void openSystemFileSelect(View v);
}
