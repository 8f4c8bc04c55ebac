/*
 * View actions of the export screen, each taking the view that triggered it.
 */
package d.f.a.e.g.export;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface ExportActions extends BaseView {

    void exportFromPhone(View view);

    void toRecord(View view);
}
