package com.evmeto.pdf.bean.baiduTransAsr;

import java.util.List;

/**
 * Answer of the speech translation service. error_code 0 means success.
 */
public class TransAsrResponse {
    public int error_code;
    public String src_tts;
    public List<TransResult> trans_result;

    public static class TransResult {
        public String src;
        public String dst;
    }
}
