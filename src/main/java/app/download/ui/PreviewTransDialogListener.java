/*
 * Answers the PDF conversion dialog for PreviewActivity. Each choice starts a conversion screen
 * with the previewed file's path under file_path and a type tag under file_type, then finishes the
 * preview. Five choices go to CompleteTransActivity with the tags pdfToWorld, pdfToExcel,
 * pdfToPpt, pdfToPic and pdfToTxt. toHtml alone goes to PdfToHtmlActivity, with pdfToHtml.
 */
package app.download.ui;

import android.content.Intent;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;
import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;
import com.evmeto.pdf.app.moreFunctions.PreviewActivity;
import com.evmeto.pdf.dialog.PdfTransDialog;

public class PreviewTransDialogListener implements PdfTransDialog.TransTypeListener {
    private final PreviewActivity activity;

    public PreviewTransDialogListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toWorld() {
        //转为WORD文件word转化控制
        Intent intent = new Intent(activity, CompleteTransActivity.class);
        // The path is read at choice time, so it is whatever PreviewActivity holds when the user
        // picks a format.
        intent.putExtra("file_path", PreviewActivity.getFilePath(activity));
        // The tag is spelled pdfToWorld, and the receiving screen must compare against this exact
        // string.
        intent.putExtra("file_type", "pdfToWorld");
        // Because finish follows, pressing back from the conversion screen does not return to this
        // preview.
        activity.startActivity(intent);
        //结束当前页面
        activity.finish();
    }

    @Override
    public void toExcel() {
        Intent intent = new Intent(activity, CompleteTransActivity.class);
        intent.putExtra("file_path",PreviewActivity.getFilePath(activity));
        intent.putExtra("file_type","pdfToExcel");
        activity.startActivity(intent);
        //结束当前页面
        activity.finish();
    }

    @Override
    public void toPpt() {
        Intent intent = new Intent(activity, CompleteTransActivity.class);
        intent.putExtra("file_path",PreviewActivity.getFilePath(activity));
        intent.putExtra("file_type","pdfToPpt");
        activity.startActivity(intent);
        //结束当前页面
        activity.finish();
    }

    @Override
    public void toPic() {
        Intent intent = new Intent(activity, CompleteTransActivity.class);
        intent.putExtra("file_path",PreviewActivity.getFilePath(activity));
        intent.putExtra("file_type","pdfToPic");
        activity.startActivity(intent);
        //结束当前页面
        activity.finish();
    }

    @Override
    public void toTxt() {
        Intent intent = new Intent(activity, CompleteTransActivity.class);
        intent.putExtra("file_path",PreviewActivity.getFilePath(activity));
        intent.putExtra("file_type","pdfToTxt");
        activity.startActivity(intent);
        //结束当前页面
        activity.finish();
    }

    @Override
    public void toHtml() {
        // HTML output is the only choice with its own activity, though it still sends a file_type
        // tag like the rest.
        Intent intent = new Intent(activity, PdfToHtmlActivity.class);
        intent.putExtra("file_path",PreviewActivity.getFilePath(activity));
        intent.putExtra("file_type","pdfToHtml");

        activity.startActivity(intent);
        //结束当前页面
        activity.finish();
    }
}
