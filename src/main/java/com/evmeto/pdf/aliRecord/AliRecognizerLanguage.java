package com.evmeto.pdf.aliRecord;

/**
 * Languages of the speech transcriber; the key is the transcriber project key of that language,
 * left as a placeholder like the access keys in TokenFetcher.
 */
public enum AliRecognizerLanguage {
    PUTONGHUA("YOUR_APP_KEY");

    public final String key;

    AliRecognizerLanguage(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
