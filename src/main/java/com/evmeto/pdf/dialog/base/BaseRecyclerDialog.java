/*
 * Base for bottom-anchored, full-width dialogs that show a vertical list with dividers above a
 * confirm button. Subclasses supply the adapter and the confirm action. A confirm tap runs
 * confirm() and then dismisses.
 */
package com.evmeto.pdf.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xunda.pdf.tool.R;

import d.f.a.e.main.filelist.FileDividerDecoration;

public abstract class BaseRecyclerDialog extends Dialog implements View.OnClickListener {
    public final TextView confirmButton;

    public BaseRecyclerDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        setContentView(R.layout.dialog_recycler);
        // The window settings come after setContentView, so they act on the window that already
        // holds the inflated layout.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new FileDividerDecoration());
        // createAdapter runs inside this superclass constructor, before the subclass's field
        // initializers, so it must not rely on subclass fields being set.
        recyclerView.setAdapter(createAdapter());
        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
    }

    public abstract RecyclerView.Adapter createAdapter();

    public abstract void confirm();

    /**
     * color is a packed ARGB color int passed to setTextColor, not a color resource id.
     */
    public void setConfirmStyle(String text, int color) {
        confirmButton.setText(text);
        confirmButton.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // confirm() runs before dismiss(), so the subclass still sees the dialog's current
                // state.
                confirm();
                dismiss();
                break;
            default:
                break;
        }
    }
}
