/*
 * Shows the consent text for the user agreement and privacy policy, with both titles as tappable
 * links, and reports agree or decline to a ResultCallback. Decline, confirm and the back key each
 * notify the callback before dismissing. Touches outside are ignored, so the user must choose.
 */
package com.evmeto.pdf.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

import modules.pdf.core.dialog.PrivacyPolicySpan;
import modules.pdf.core.dialog.UserAgreementSpan;
import app.pdf.main.widget.dialog.ResultCallback;

public class PrivacyDialog extends AppDialog implements View.OnClickListener {

    public ResultCallback listener;


    public PrivacyDialog(Context context, ResultCallback listener) {
        super(context);

        this.setContentView(R.layout.dialog_privacy);

        this.listener = listener;
        this.findViewById(R.id.btn_canel).setOnClickListener(this);
        this.findViewById(R.id.btn_confirm).setOnClickListener(this);

        this.setCanceledOnTouchOutside(false);

        // The message is built with setText and then append calls, in reading order. Each link is
        // a SpannableString whose span covers the whole bracketed title.
        TextView textView = findViewById(R.id.tv_textview);
        textView.setText("在使用本产品之前，请您阅读本产品相关的");
        // 添加第一个可点击的部分
        SpannableString spannable1 = new SpannableString("《用户协议》");
        ClickableSpan clickableSpan1 = new UserAgreementSpan(this, context);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text appended right after it,
        // such as the connecting word.
        spannable1.setSpan(clickableSpan1, 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(spannable1);
        // 添加文本
        textView.append("和");
        // 添加第二个可点击的部分
        SpannableString spannable2 = new SpannableString("《隐私协议》");
        ClickableSpan clickableSpan2 = new PrivacyPolicySpan(this, context);
        spannable2.setSpan(clickableSpan2, 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without the LinkMovementMethod set at the end, the ClickableSpans would render but never
        // receive taps.
        textView.append(spannable2);
        // 继续添加文本
        textView.append("，点击“同意”表示您已经完全清楚并接受各条款。");
        // 使链接可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_canel:
                if (null != listener) {
                    listener.onCancel(null);
                }

                this.dismiss();
                break;
            case R.id.btn_confirm:
                if (null != listener) {
                    listener.onResult(null);
                }

                this.dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted and treated as a decline: the callback gets onCancel, the dialog
        // closes, and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != listener) {
                listener.onCancel(null);
            }

            this.dismiss();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
