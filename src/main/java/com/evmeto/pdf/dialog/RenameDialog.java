/*
 * Edits a file name and validates it before handing it back. Empty input is ignored, and illegal
 * characters or a weighted length over 24 are shown as an error. Otherwise the name with the
 * stored suffix goes to the rename listener and the confirm callback. setName should run first,
 * since it fills the field and records the suffix.
 */
package com.evmeto.pdf.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

import app.pdf.main.widget.dialog.RenameConfirmCallback;
import reader.pdf.core.widget.dialog.RenameListener;
import app.log.AppUtils;
import app.log.FileUtils;
import app.text.StringUtils;

public class RenameDialog extends AppDialog implements View.OnClickListener {

    public final EditText editText;
    public RenameListener listener;
    public final TextView errorView;
    /**
     * Text after the last dot of the name given to setName; null until then.
     */
    public String suffix;

    public RenameDialog(Context context) {
        super(context, R.style.common_dialog);

        this.setContentView(R.layout.dialog_rename);
        this.findViewById(R.id.canel).setOnClickListener(this);
        this.findViewById(R.id.confirm).setOnClickListener(this);
        this.findViewById(R.id.iv_input_clear).setOnClickListener(this);

        errorView = this.findViewById(R.id.tv_error);
        errorView.setVisibility(View.INVISIBLE);

        editText = this.findViewById(R.id.editText);

        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Value set by setPosition and echoed back in onRename.
     */
    public int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_input_clear:

                editText.setText("");

                break;

            case R.id.confirm:
                // Clearing first hides any error left from an earlier attempt.
                setError(null);

                String name = editText.getText().toString();
                // Empty input neither shows an error nor closes the dialog.
                if (TextUtils.isEmpty(name)) {
                    return;
                }

                if (FileUtils.hasIllegalChars(name)) {
                    setError("请输入正确的文件名");
                    return;
                }

                //处理中文吧的名称是两个字的
                int length = 0;
                if (name == null)
                    length = -1;
                else {
                    char[] chineseCharArray = name.toCharArray();
                    // Characters in the CJK range 0x4E00 to 0x9FA5 weigh 2 and all others weigh 1.
                    // For example, two Chinese characters plus "v2.pdf" weigh 2*2+6 = 10, within
                    // the limit of 24.
                    for (char aChineseCharArray : chineseCharArray) {//遍历每个字符进行计算
                        boolean chinese = aChineseCharArray >= 0x4e00 && aChineseCharArray <= 0x9fa5;
                        if (chinese) {
                            length += 2;
                        } else {
                            length += 1;
                        }
                    }
                }

                if (length > 24) {
                    setError("文件名过长，请重新输入");
                    return;
                }

                if (null != listener) {
                    // Both callbacks get the same string: what StringUtils.beforeLastBuilder keeps
                    // of the typed name for the "." separator, with suffix appended.
                    listener.onRename(StringUtils.beforeLastBuilder(name, ".").append(suffix).toString(), position);
                }

                if (null != confirmListener) {
                    confirmListener.confirm(StringUtils.beforeLastBuilder(name, ".").append(suffix).toString());
                }
                this.dismiss();

                break;

            case R.id.canel:
                if (null != listener) {
                    listener.onCancel(null);
                }
                this.dismiss();

                break;
        }
    }

    /**
     * Passing null hides the error view. A non-empty message is also shown as a toast.
     */
    public final void setError(String error) {
        if (errorView == null) {
            return;
        }
        errorView.setVisibility(error == null ? View.INVISIBLE : View.VISIBLE);
        errorView.setText(error);

        if (!TextUtils.isEmpty(error)) {
            AppUtils.showToastOnUi(error);
        }
    }

    public void setName(String name) {
        // A name without a dot gives lastIndexOf -1, so suffix becomes the whole name;
        // "report.pdf" gives "pdf".
        suffix = name.substring(name.lastIndexOf(".") + 1);
        editText.setText(name);
        editText.setHint("除特殊字符外");
    }

    public RenameConfirmCallback confirmListener;

    public void setConfirmListener(RenameConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }
}
