package app.pdf.tool.page.albetia;

import com.evmeto.pdf.app.cutAndPlay.AlbeTiaActivity;
import com.evmeto.pdf.dialog.loading.FfmpegLoadingDialog;

import app.ffmpeg.FfmpegManager;

public class AlbeTiaHideListener implements FfmpegLoadingDialog.HideListener {

    public AlbeTiaHideListener(AlbeTiaActivity activity) {

    }

    @Override
    public void hide() {
        // Hiding the loading dialog with back stops the export by releasing the shared
        // FfmpegManager instance; the activity argument is not kept.
        FfmpegManager.getInstance().release();
    }
}
