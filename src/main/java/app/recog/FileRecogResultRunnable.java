/*
 * Counterpart for SaveRecordRunnable: on the work executor it serializes the saved FileEntity to
 * JSON and sends it in a successful RecogEntity(9) to that runnable's RecogManager listener. The
 * send is skipped if the listener is null.
 */
package app.recog;

import app.log.CommonUtils;
import com.evmeto.pdf.aliRecord.entity.RecogEntity;
import com.evmeto.pdf.db.entity.FileEntity;

public class FileRecogResultRunnable implements Runnable {
    public final FileEntity fileEntity;
    public final SaveRecordRunnable saveRecordRunnable;

    public FileRecogResultRunnable(SaveRecordRunnable saveRecordRunnable, FileEntity fileEntity) {
        this.saveRecordRunnable = saveRecordRunnable;
        this.fileEntity = fileEntity;
    }

    @Override
    public void run() {
        RecogEntity recogEntity = new RecogEntity(9, true);
        recogEntity.setRecogTx(CommonUtils.toJson(fileEntity));
        RecogManager.notifyListener(saveRecordRunnable.recogManager, recogEntity);
    }
}
