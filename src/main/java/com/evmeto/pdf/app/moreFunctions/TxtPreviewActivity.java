/*
 * Shows a text file on a preview screen and offers copy, share and navigation actions. initViews
 * shows a loading dialog, schedules its dismissal after 5000 ms and posts a TxtPreviewRunnable on
 * the activity's handler after 1000 ms. loadFileContent reads the path from the launch intent into
 * filePath and fills the bound content and title views. The copy action reads back whatever text
 * the content view holds, and share uses filePath, which stays null until loadFileContent has run.
 */
package com.evmeto.pdf.app.moreFunctions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.util.LoadingView;
import com.xunda.pdf.tool.R;

import app.download.ui.LoadingDismissRunnable;
import app.download.ui.TxtPreviewHandler;
import app.download.ui.TxtPreviewRunnable;
import app.download.ui.ZipPreviewListener;
import app.log.FileOpener;
import app.ui.binding.EditTitleBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class TxtPreviewActivity extends BaseActivity implements ZipPreviewListener{

    public ClipboardManager clipboardManager;
    public EditTitleBinding txtPreviewBinding;
    public String filePath;
    /**
     * Messages on this handler go to a TxtPreviewHandler tied to this activity; initViews also
     * posts the delayed preview runnable on it.
     */
    public Handler handler = new Handler(new TxtPreviewHandler(this));
    // Reads the file named by the "file_path" extra and shows its text and file name.
    public static void loadFileContent(TxtPreviewActivity act){
        act.filePath = act.getIntent().getStringExtra("file_path");
        StringBuffer stringBuffer = new StringBuffer();
        File file = new File(act.filePath);
        // A missing file leaves both views unchanged, although filePath has already been set from
        // the extra.
        if (file.exists()) {
            BufferedReader bf = null;
            try {
                bf = new BufferedReader(new FileReader(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the reader cannot be opened, nothing is shown.
                return;
            }
            String str = "";
            while (true) {
                try {
                    // readLine drops line terminators, so each line gets its break back.
                    if (!((str = bf.readLine()) != null)) break;
                    stringBuffer.append(str).append('\n');
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a read error the loop stops, and the text gathered so far is still
                    // displayed.
                    break;
                }
            }
            try {
                bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            act.txtPreviewBinding.contentView.setText(stringBuffer.toString());
            act.txtPreviewBinding.titleText.setText(file.getName());
        }
    }
    @Override
    public void outAct(View view) {
        finishAndRecord();
    }
    @Override
    public void CopyTxt(View view) {
        // The clipboard service is fetched on the first copy and reused after that.
        if(clipboardManager == null){
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // Copies the text the view currently displays, so an empty view gives an empty clip.
        ClipData clip = ClipData.newPlainText("simple text",txtPreviewBinding.contentView.getText());
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void goFile(View view) {
        finishAndRecord();
        // finishAndRecord runs before the main screen is started.
        MainActivity.startWithAudio(this,1,1, "");
    }
    @Override
    public void parseArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        txtPreviewBinding = (EditTitleBinding) binding;
        txtPreviewBinding.setEditBean(this);
        View view = LayoutInflater.from(TxtPreviewActivity.this).inflate(R.layout.activity_txt_preview, null);
        LoadingView dialog = new LoadingView(this, R.style.CustomDialog);
        dialog.show();
        // A separate Handler runs the dismissal 5000 ms after the dialog is shown, whenever the
        // content finishes loading.
        new Handler().postDelayed(new LoadingDismissRunnable(this, dialog), 5000);
        TxtPreviewRunnable txtPreviewRunnable = new TxtPreviewRunnable(this);
        // The preview work is delayed 1000 ms and is posted after the loading dialog has been
        // shown.
        handler.postDelayed(txtPreviewRunnable, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_txt_preview;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void share(View view) {
        // filePath is set only inside loadFileContent, so sharing before that passes null.
        FileOpener.shareFile(TxtPreviewActivity.this, filePath);
    }
}
