/*
 * Runs on the work executor after SaveRecordCallbackRunnable has merged and saved a recording. It
 * serializes the saved FileEntity to JSON and forwards it as a successful RecogEntity(9) to the
 * owning RecogManager's listener.
 */
package app.recog;

import app.log.CommonUtils;
import com.evmeto.pdf.aliRecord.entity.RecogEntity;
import com.evmeto.pdf.db.entity.FileEntity;

public class FileRecogCallbackRunnable implements Runnable {
    public final FileEntity fileEntity;
    public final SaveRecordCallbackRunnable saveRecordCallbackRunnable;

    public FileRecogCallbackRunnable(SaveRecordCallbackRunnable saveRecordCallbackRunnable, FileEntity fileEntity) {
        this.saveRecordCallbackRunnable = saveRecordCallbackRunnable;
        this.fileEntity = fileEntity;
    }

    @Override
    public void run() {
        RecogEntity recogEntity = new RecogEntity(9, true);
        recogEntity.setRecogTx(CommonUtils.toJson(fileEntity));
        // notifyListener drops the event if the manager was released in the meantime, since
        // release clears the listener.
        RecogManager.notifyListener(saveRecordCallbackRunnable.recogManager, recogEntity);
    }
}
