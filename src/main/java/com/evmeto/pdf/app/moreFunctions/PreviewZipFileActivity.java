/*
 * Shows a file's name as both the title and a label, and connects the share and close buttons to
 * listener classes; getFilePath gives those listeners the path read from "file_path".
 */
package com.evmeto.pdf.app.moreFunctions;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.xunda.pdf.tool.R;

import app.download.ui.PreviewZipCloseClickListener;
import app.download.ui.PreviewZipShareClickListener;

import java.io.File;

public class PreviewZipFileActivity extends Activity {


    public String filePath;

    public static String getFilePath(PreviewZipFileActivity activity) {
        return activity.filePath;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_zip);
        // Runs right after setContentView, since findViewById needs the inflated layout.
        initViews();
    }


    public void initViews() {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_file_name = findViewById(R.id.tv_file_name);
        TextView tv_share = findViewById(R.id.tv_share);
        ImageView iv_back = findViewById(R.id.iv_back);
        filePath = getIntent().getStringExtra("file_path");
        // A null "file_path" extra makes new File throw; only the last path segment is shown, e.g.
        // "/sdcard/a/b.zip" shows "b.zip".
        File mTempFile = new File(filePath);
        // The concatenation only turns the name into a String; the title and the label show the
        // same text.
        tv_title.setText("" + mTempFile.getName());
        tv_file_name.setText(mTempFile.getName());
        tv_share.setOnClickListener(new PreviewZipShareClickListener(this));
        iv_back.setOnClickListener(new PreviewZipCloseClickListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
