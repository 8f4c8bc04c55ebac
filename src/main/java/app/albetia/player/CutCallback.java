/*
 * Receives FFmpeg cut events for a CutPlayerViewModel and keeps its state in step. Start marks the
 * model as cutting and shows a loading message. Success stops playback, saves a database entity
 * for the new file and reports true. Failure hides loading and reports false. The model's listener
 * may be null, so every listener call is guarded.
 */
package app.albetia.player;

import app.audio.MediaUtils;
import app.ffmpeg.FfmpegListener;
import app.log.AppUtils;

public class CutCallback implements FfmpegListener {
    /**
     * Output file name relative to MediaUtils.getFileDir(); it is both measured for size and
     * stored as the new entity's path.
     */
    public final String fileName ;
    public final CutPlayerViewModel playerViewModel;

    public CutCallback(CutPlayerViewModel playerViewModel, String fileName) {
        this.playerViewModel = playerViewModel;
        this.fileName = fileName;
    }

    @Override
    public void onProgress(int progress) {
        //do nothing
    }

    @Override
    public void onMessage(String message) {
        if (playerViewModel.listener != null) {
            playerViewModel.listener.showLoading("裁剪完成，正在保存文件");
        }
        if (playerViewModel.player != null) {
            playerViewModel.player.stopAudio();
        }
        // Store the cut file with the attributes of the source entity and the length of the cut range
        long fileSize = AppUtils.getFileSize(MediaUtils.getFileDir() + "/" + fileName);
        // Length of the kept range, read as it stands when the callback fires: cutStart 15000 and
        // cutEnd 45000 give 30000.
        long duration = playerViewModel.viewModel.cutEnd.get() - playerViewModel.viewModel.cutStart.get();
        MediaUtils.createAudioFileEntityWithType(fileName, playerViewModel.audioEntity.getIsImport(), playerViewModel.audioEntity.getAudioFileType(), playerViewModel.audioEntity.getRecogTx(), fileSize, duration);
        // Cleared before onCutFinished, so the listener already sees the model as idle when it is
        // told the result.
        playerViewModel.cutting = false;
        if (playerViewModel.listener != null) {
            playerViewModel.listener.onCutFinished(true);
        }
    }

    @Override
    public void onError(String err) {
        if (playerViewModel.listener != null) {
            playerViewModel.listener.hideLoading();
        }
        playerViewModel.cutting = false;
        if (playerViewModel.listener != null) {
            playerViewModel.listener.onCutFinished(false);
        }
    }

    @Override
    public void onStart2() {
        playerViewModel.cutting = true;
        if (playerViewModel.listener != null) {
            playerViewModel.listener.showLoading("正在裁剪中");
        }
    }
}
