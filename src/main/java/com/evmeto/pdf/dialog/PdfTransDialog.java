/*
 * Bottom sheet offering PDF conversion targets (Excel, Word, image, PPT, TXT, HTML) plus cancel.
 * Each button gets its own listener object constructed with this dialog, and that object can reach
 * the stored TransTypeListener through getListener.
 */
package com.evmeto.pdf.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

import modules.pdf.core.dialog.PdfToExcelClickListener;
import modules.pdf.core.dialog.PdfToWordClickListener;
import modules.pdf.core.dialog.PdfToPicClickListener;
import modules.pdf.core.dialog.PdfToPptClickListener;
import modules.pdf.core.dialog.PdfToTxtClickListener;
import modules.pdf.core.dialog.PdfToHtmlClickListener;
import modules.pdf.core.dialog.TransCancelClickListener;

public class PdfTransDialog extends AppDialog {

    public TransTypeListener listener;

    public PdfTransDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);

        this.setContentView(R.layout.dialog_trans_others);

        // Anchoring at the bottom with MATCH_PARENT width and WRAP_CONTENT height makes the window
        // span the screen width and be only as tall as its buttons.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        this.findViewById(R.id.pdf_to_excel).setOnClickListener(new PdfToExcelClickListener(this));
        this.findViewById(R.id.pdf_to_word).setOnClickListener(new PdfToWordClickListener(this));
        this.findViewById(R.id.pdf_to_pic).setOnClickListener(new PdfToPicClickListener(this));
        this.findViewById(R.id.pdf_to_ppt).setOnClickListener(new PdfToPptClickListener(this));
        this.findViewById(R.id.pdf_to_txt).setOnClickListener(new PdfToTxtClickListener(this));
        this.findViewById(R.id.pdf_to_html).setOnClickListener(new PdfToHtmlClickListener(this));
        this.findViewById(R.id.tv_cancel).setOnClickListener(new TransCancelClickListener(this));
        // Unlike the loading, privacy, reminder and rename dialogs, tapping outside closes this
        // sheet.
        this.setCanceledOnTouchOutside(true);

    }

    /**
     * Static accessor that takes the dialog explicitly. It returns null until setListener is
     * called.
     */
    public static TransTypeListener getListener(PdfTransDialog dialog) {
        return dialog.listener;
    }

    public void setListener(TransTypeListener listener) {
        this.listener = listener;
    }

    /**
     * One method per conversion target offered in the sheet.
     */
    public interface TransTypeListener {
        void toWorld();

        void toExcel();

        void toPpt();

        void toPic();

        void toTxt();

        void toHtml();
    }
}
