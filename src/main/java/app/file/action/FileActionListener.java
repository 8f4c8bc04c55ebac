/*
 * Declares the view callbacks a file-action screen supplies, each receiving the triggering View;
 * outAct is redeclared from BaseView.
 */
package app.file.action;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface FileActionListener extends BaseView {

    void share(View v);

    void rename(View v);

    void preview(View v);

    void cancel(View v);

    void goFile(View v);

    @Override
    void outAct(View v);

    void toVip(View v);
}
