/*
 * Deferred call that passes the file path held by a PicTransStatusCallback to the picture
 * activity's callUploadFile.
 */
package app.convert.callback;

public class ConverterTaskStarter implements Runnable {
    public final PicTransStatusCallback callback;

    public ConverterTaskStarter(PicTransStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.callUploadFile(callback.filePath);
    }
}
