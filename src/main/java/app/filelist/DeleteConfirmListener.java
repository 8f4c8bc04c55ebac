/*
 * Handles the confirm button of a bulk-delete dialog. It closes the dialog and deletes every
 * selected entry of the fragment's file list through MediaUtils. It then switches the screen from
 * select mode back to normal mode, reloads the list and shows the host's tab widget again.
 */
package app.filelist;

import android.view.View;
import android.widget.Toast;

import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.dialog.ReminderDialog;

import reader.pdf.core.widget.dialog.ConfirmListener;
import app.audio.MediaUtils;

import java.util.List;

public class DeleteConfirmListener implements ConfirmListener {
    public final FileFragment fragment;
    public final ReminderDialog dialog;

    public DeleteConfirmListener(FileFragment fragment, ReminderDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.cancel();
        List<FileEntity> fileEntities = FileFragment.getFileList(fragment);
        for (FileEntity entity : fileEntities) {
            // Only entries flagged as selected are deleted; unselected ones stay in the list.
            if (entity.isSelected()) {
                MediaUtils.deleteFileEntity(entity);
            }
        }
        // The select bar and header are hidden and the normal bar is shown before
        // exitSelectModeFor runs, then loadFiles rebuilds the list.
        FileFragment.getAdapter(fragment).notifyDataSetChanged();
        FileFragment.getBinding(fragment).selectModeBar.setVisibility(View.GONE);
        FileFragment.getBinding(fragment).normalModeBar.setVisibility(View.VISIBLE);
        FileFragment.getBinding(fragment).selectModeHeader.setVisibility(View.GONE);
        FileFragment.exitSelectModeFor(fragment);
        fragment.loadFiles("all_file");
        Toast.makeText(fragment.getContext(), "删除完成!", Toast.LENGTH_SHORT).show();
        // The cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        MainActivity hostActivity = (MainActivity) FileFragment.getHostActivity(fragment);
        hostActivity.showTabWidget();
    }
}
