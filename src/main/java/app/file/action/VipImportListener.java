/*
 * Extends BaseView with three callbacks, hideVipHint, importFile and toOpenVip, each receiving the
 * triggering View.
 */
package app.file.action;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface VipImportListener extends BaseView {

    void hideVipHint(View v);

    void importFile(View v);

    void toOpenVip(View v);
}
