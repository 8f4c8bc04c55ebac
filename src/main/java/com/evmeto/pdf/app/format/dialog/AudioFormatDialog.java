/*
 * A selection dialog listing three audio formats (MP3, WAV, M4A). It marks the current file type
 * as selected, and on confirm passes a different choice to the callback and records analytics
 * events. setSelectedType changes the selection only after createAdapter has built the adapter;
 * before that it just stores the type and listener.
 */
package com.evmeto.pdf.app.format.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.evmeto.pdf.dialog.base.BaseRecyclerDialog;

import d.f.a.e.g.b.format.FormatAdapter;
import d.f.a.e.g.b.callback.FormatCallback;
import app.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class AudioFormatDialog extends BaseRecyclerDialog {

    public FormatAdapter adapter;
    public FormatCallback listener;
    public String fileType;

    public AudioFormatDialog(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        List<String> list = new ArrayList<>();
        list.add("MP3");
        list.add("WAV");
        list.add("M4A");
        adapter = new FormatAdapter(list);
        return adapter;
    }

    public void setSelectedType(String fileType, FormatCallback listener) {
        this.fileType = fileType;
        if (adapter != null) {
            // The type is upper-cased to match the labels, so "wav" gives index 1; a type not in
            // the list gives -1.
            adapter.selectedIndex = adapter.list.indexOf(fileType.toUpperCase());
            adapter.notifyDataSetChanged();
        }
        this.listener = listener;
    }

    @Override
    public void confirm() {
        // The comparison ignores case, so choosing the file's current format ("MP3" for "mp3")
        // does nothing. fileType must already be set here, or toLowerCase throws.
        if (!TextUtils.isEmpty(adapter.getSelectedItem()) && !TextUtils.equals(adapter.getSelectedItem().toLowerCase(), fileType.toLowerCase())) {
            if (listener != null) {
                String format = adapter.getSelectedItem();
                listener.onChooseFormat(format);
                // The cases match only the three upper-case labels from createAdapter;
                // "formatstart" is then reported after any of them.
                switch (format) {
                    case "MP3":
                        EventTracker.getInstance().reportFormatConversionClick("formatKindmp3");
                        break;
                    case "WAV":
                        EventTracker.getInstance().reportFormatConversionClick("formatKindwav");
                        break;
                    case "M4A":
                        EventTracker.getInstance().reportFormatConversionClick("formatKindm4a");
                        break;
                }
                EventTracker.getInstance().reportFormatConversionClick("formatstart");
            }
        }
    }

}
