/*
 * Previews a local file in an embedded TbsReaderView and offers to convert it. initViews reads the
 * path, type and flag from the intent, binds the title bar and handlers, then opens the file if
 * the reader accepts its extension. transToOtherFile shows a PdfTransDialog for PDFs; for other
 * files it starts CompleteTransActivity with a conversion type and finishes. The right toolbar
 * action reopens MainActivity on the FILE tab, and onDestroy stops the reader.
 */
package com.evmeto.pdf.app.moreFunctions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.dialog.PdfTransDialog;
import com.tencent.smtt.sdk.TbsReaderView;
import com.xunda.pdf.tool.R;

import app.ui.binding.BaseTransBinding;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.download.ui.PreviewFileListener;
import app.download.ui.PreviewTransDialogListener;
import app.log.AppUtils;
import app.log.FileOpener;

import java.io.File;

public class PreviewActivity extends BaseActivity implements AudioBaseView, PreviewFileListener,
        TbsReaderView.ReaderCallback {


    public BaseTransBinding binding;

    public String filePath;
    public TbsReaderView readerView;
    public String fileType;

    /**
     * "FileFragment" makes transToOtherFile pass fileType on unchanged; any other value, null
     * included, maps it to its reverse type.
     */
    public String transFlag;

    public static String getFilePath(PreviewActivity activity) {
        return activity.filePath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initViews() {
        binding = (BaseTransBinding) dataBinding;
        // The activity is bound as both summary and handler; each cast chooses the interface type
        // that the binding setter expects.
        binding.setTransferSummary((AudioBaseView) this);
        binding.setTransferHandler((PreviewFileListener) this);
        BaseViewModel titleModel = new BaseViewModel();
        titleModel.title.set("预览");
        titleModel.rightTitle.set("文件库");
        binding.setTransferItem(titleModel);
        ViewGroup.LayoutParams top = binding.includedTitleBar.tabContent.getLayoutParams();
        top.height = AppUtils.getStatusBarHeight();
        binding.includedTitleBar.tabContent.setLayoutParams(top);

        // filePath must be non-null, since it is passed to getFileExtension and new File below.
        filePath = getIntent().getStringExtra("file_path");
        String task_id = getIntent().getStringExtra("task_id");
        fileType = getIntent().getStringExtra("file_type");
        transFlag = getIntent().getStringExtra("trans_flag");
        // The reader's callbacks come to onCallBackAction, which ignores them.
        readerView = new TbsReaderView(this, this);
        binding.contentView.addView(readerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The test is a substring match on the extension, so "pdf" passes; for an extension such
        // as "docx" the button text is changed to the convert-to-PDF label.
        if (!AppUtils.getFileExtension(filePath).contains("pdf")) {
            binding.txTrans.setText("转为PDF");
        }

        Bundle bundle = new Bundle();

        bundle.putString("filePath", filePath);

        // The reader's tempPath is the root of external storage.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());

        File f = new File(filePath);
        // This local variable hides the fileType field and holds the text after the last dot, e.g.
        // "a.b.pdf" gives "pdf"; for a name with no dot, lastIndexOf is -1, so the whole name is
        // used.
        String fileType = f.getName().substring(f.getName().lastIndexOf(".") + 1);

        // The file is opened only if preOpen accepts that extension.
        if (readerView.preOpen(fileType, false)) {
            readerView.openFile(bundle);
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void parseArguments(Bundle bundle) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the reader created in initViews.
        if (readerView != null) {
            readerView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }


    @Override
    public void outAct(View view) {
        finishAndRecord();
    }

    @Override
    public void share(View view) {
        FileOpener.shareFile(this, filePath);
    }

    @Override
    public void toolbarRightClick(View view) {
        finishAndRecord();
        // Type 1 with index 1 selects the FILE tab; the empty audio string adds no extra, and
        // "from" is set to "PreviewActivity".
        MainActivity.startWithAudio(this, 1,1,"");
    }

    @Override
    public void transToOtherFile(View view) {

        // Uses the same substring test as initViews; the PDF dialog's choices go to
        // PreviewTransDialogListener.
        if (AppUtils.getFileExtension(filePath).contains("pdf")) {
            final PdfTransDialog mPdfTransDialog = new PdfTransDialog(this);
            mPdfTransDialog.setListener(new PreviewTransDialogListener(this));
            mPdfTransDialog.show();
        } else {
            Intent ins = new Intent(this, CompleteTransActivity.class);
            ins.putExtra("file_path", filePath);
            if ("FileFragment".equals(transFlag)) {
                ins.putExtra("file_type", fileType);
            } else {
                // maps the pdf-to-x type to its x-to-pdf counterpart
                String transType;
                // Example: "pdfToPpt" becomes "pptToPdf"; any type not listed becomes the empty
                // string.
                switch (fileType) {
                    case "pdfToExcel":
                        transType = "ExcelToPdf";
                        break;
                    case "pdfToPic":
                        transType = "ImageToPdf";
                        break;
                    case "pdfToPpt":
                        transType = "pptToPdf";
                        break;
                    case "pdfToTxt":
                        transType = "txtToPdf";
                        break;
                    case "pdfToHtml":
                        transType = "htmlToPdf";
                        break;
                    case "pdfToWorld":
                        transType = "worldToPdf";
                        break;
                    default:
                        transType = "";
                }
                ins.putExtra("file_type", transType);
            }
            startActivity(ins);
            // Finishing after the start takes the preview out of the back stack.
            finish();
        }
    }
}
