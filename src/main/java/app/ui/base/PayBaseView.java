/*
 * Marker view interface that adds nothing to FileToolbarListener.
 */
package app.ui.base;

import app.me.model.FileToolbarListener;

public interface PayBaseView extends FileToolbarListener {
}
