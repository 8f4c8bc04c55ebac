// Stand-in for FFmpegAndroid's Log (com.github.hiteshsondhi88.libffmpeg); see FFmpeg.
package com.github.hiteshsondhi88.libffmpeg;

public class Log {

    public static void e(Object obj) {
        android.util.Log.e("FFmpeg", String.valueOf(obj));
    }
}
