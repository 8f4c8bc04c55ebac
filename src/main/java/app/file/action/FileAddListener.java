/*
 * Extends BaseView with two callbacks, addFile and exportFile, each receiving the triggering View.
 */
package app.file.action;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface FileAddListener extends BaseView {

    void addFile(View v);

    void exportFile(View v);
}
