/*
 * Shows a file picker rooted at external storage once the base class reports that permissions are
 * ready; each pick goes to FileSelectCallback. onCreate must find the layout first, because
 * onPermissionsReady throws when fileSelectorLayout is null.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.os.Bundle;
import android.os.Environment;

import com.evmeto.pdf.ui.FileSelectorLayout;
import com.xunda.pdf.tool.R;

import app.convert.callback.FileSelectCallback;

public class FileSelectActivity extends BasePermissionActivity{
    
    public FileSelectorLayout fileSelectorLayout;

    @Override
    public void onPermissionsReady() {
        if (fileSelectorLayout == null){
            throw new IllegalArgumentException("The parameter of FileSelectorLayout is null exception.");
        }
        fileSelectorLayout.getContext();
    
        fileSelectorLayout.setOnFileSelectListener(new FileSelectCallback(this));
        fileSelectorLayout.setDefaultFile(Environment.getExternalStorageDirectory().getAbsolutePath());
        // setup runs last, after the listener and the default directory are in place.
        fileSelectorLayout.setup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_file);
        fileSelectorLayout = (FileSelectorLayout) findViewById(R.id.file_select_layout);
        
    }
}
