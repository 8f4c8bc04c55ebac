// Stand-in for FFmpegAndroid's LoadBinaryResponseHandler (com.github.hiteshsondhi88.libffmpeg); see FFmpeg.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
