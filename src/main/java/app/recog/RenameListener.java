package app.recog;

import com.evmeto.pdf.app.cutAndPlay.CutPlayerActivity;

/**
 * The name chosen in the rename dialog of the cut page becomes the cut file's name, and the cut
 * starts.
 */
public class RenameListener implements reader.pdf.core.widget.dialog.RenameListener {
    public final CutPlayerActivity activity;

    public RenameListener(CutPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRename(String name, int position) {
        CutPlayerActivity.saveCutAudio(activity, name);
    }

    @Override
    public void onCancel(Object object) {
    }
}
