/*
 * Full-screen preview of a converted picture. onCreate adds a CartoonView for the path in the
 * launching intent, and the two header buttons either close the screen or save the shown image.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xunda.pdf.tool.R;

import app.ui.widget.CartoonView;

import java.io.File;

public class ImagePreViewActivity extends Activity implements View.OnClickListener {

    public LinearLayout rootView;
    public CartoonView picView;
    public ImageView backButton;
    public TextView saveButton;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pre_view);
        rootView = (LinearLayout) findViewById(R.id.root_view);
        backButton = (ImageView) findViewById(R.id.iv_back);
        saveButton = (TextView) findViewById(R.id.tv_save);
        // This activity is the single listener for both buttons; onClick tells them apart by view
        // id.
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The intent must carry "pic_file_path". The image view is added only when that file
        // exists and opens as an archive with a page that shows; otherwise picView stays null and
        // the screen stays empty.
        String picPath = getIntent().getStringExtra("pic_file_path");
        File file = new File(picPath);
        if (file.exists()) {
            try {
                picView = new CartoonView(this, picPath);
                rootView.addView(picView);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_save:
                // On an empty screen, save does nothing and shows no toast. Otherwise the success
                // toast follows saveImage directly.
                if (picView != null) {
                    picView.saveImage();
                    Toast.makeText(this, "保存成功!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
