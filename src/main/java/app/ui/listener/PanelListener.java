/*
 * Seven click callbacks, for edit, share, play, stop, save, cancel and more, each receiving the
 * clicked View.
 */
package app.ui.listener;

import android.view.View;

public interface PanelListener {
    void onEditClick(View view);

    void onShareClick(View view);

    void onPlayClick(View view);

    void onStopClick(View view);

    void onSaveClick(View view);

    void onCancelClick(View view);

    void onMoreClick(View view);
}
