/*
 * Handles item actions for the format list: copyToClipboard opens the entry's file, and save,
 * shareApp and share do nothing.
 */
package app.format.list;

import com.evmeto.pdf.app.format.FormatConversionActivity;
import com.evmeto.pdf.db.entity.AudioFileEntity;

import app.audio.MediaUtils;
import app.log.FileOpener;
import app.pdf.common.dialog.shareapp.listener.ClipboardListener;

public class ItemActionListener implements ClipboardListener {
    public final FormatConversionActivity activity;

    public ItemActionListener(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void copyToClipboard(int position, Object item) {
        // The item must be an AudioFileEntity. Its path is relative, so it is joined to
        // MediaUtils.getFileDir() before the file is opened.
        AudioFileEntity entity = (AudioFileEntity) item;
        String file = entity.getFilePath();
        FileOpener.openFile(activity, MediaUtils.getFileDir() + "/" + file, position);
    }

    @Override
    public void save(int position, Object item) {
    }

    @Override
    public void shareApp(int position, Object item) {
    }

    @Override
    public void share(int position, Object item) {
    }


}
