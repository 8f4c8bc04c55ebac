/*
 * Parses a translation response body. It first turns literal backslash-u escape sequences into
 * characters, then maps the JSON to TransAsrResponse. When the error code is zero, it asks the
 * manager for another request if pending texts remain. Any other code is logged.
 */
package app.translate;

import android.text.TextUtils;

import app.log.CommonUtils;
import com.android.volley.Response;
import com.evmeto.pdf.bean.baiduTransAsr.TransAsrResponse;

import app.log.AppUtils;
import app.text.StringUtils;

import java.util.List;

/*
* 返回结果的解析。
* */
public class TranslateResponseListener implements Response.Listener<String> {
    public final TranslateManager translateManager;

    public TranslateResponseListener(TranslateManager translateManager) {
        this.translateManager = translateManager;
    }

    @Override
    public void onResponse(String response) {
        String responseTmp = response;
        String[] strings = response.split("\\\\u");
        StringBuffer sb = new StringBuffer();
        sb.append(strings[0]);
        try {
            for (int i = 1; i < strings.length; i++) {
                String hex = strings[i];
                // Only the first four characters of each piece are read as hex. Anything after
                // them is copied unchanged.
                int hexInt = Integer.parseInt(hex.substring(0, 4), 16);
                // 将整数转成字符
                char hexChar = (char) hexInt;
                sb.append(hexChar);
                if (hex.length() > 4) {
                    sb.append(hex.substring(4, hex.length()));
                }
            }
            // This is reached only if every escape parsed. A NumberFormatException leaves
            // responseTmp as the original response.
            responseTmp = sb.toString();
        } catch (NumberFormatException e) {
            // 解析失败时保留原始响应
        }
        AppUtils.log("translateForNet onResponse=" + responseTmp);
        TransAsrResponse transAsrResponse = CommonUtils.fromJson(responseTmp, TransAsrResponse.class);

        if (transAsrResponse.error_code == 0) {


            final List<TransAsrResponse.TransResult> list = transAsrResponse.trans_result;
            if (list != null && list.size() > 0) {
                String dst = list.get(0).dst;
            }
            String ttsUrl = transAsrResponse.src_tts;
            if (!TextUtils.isEmpty(ttsUrl)) {
            }
            // If the manager still holds pending texts, another request is sent through it. An
            // empty queue ends the chain.
            if (translateManager.pendingTexts.size() == 0) {
                // 翻译结束
            } else {
                // 有更新的翻译任务
                translateManager.requestTranslation();

            }

        } else {
            AppUtils.log(StringUtils.builder("").append(transAsrResponse.error_code).toString());
            // 失败
        }

    }
}
