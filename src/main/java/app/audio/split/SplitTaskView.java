/*
 * Marker interface that only extends BaseView, declaring nothing of its own.
 */
package app.audio.split;

import core.pdf.app.ui.base.view.BaseView;

public interface SplitTaskView extends BaseView {


}
