/*
 * Turns the speech engine's string-named callback events into calls on one RecogListener. The
 * event name selects a branch. Result and finish events first parse their JSON params through
 * RecogResult, and then the result type or the error code picks the listener method. Volume events
 * read two integers from the params, and audio events pass the raw byte buffer straight through.
 * Apart from the listener, the adapter keeps no state.
 */
package app.speech.event;

import app.log.CommonUtils;
import com.baidu.speech.EventListener;

import app.speech.RecogResult;

import org.json.JSONException;
import org.json.JSONObject;

public class RecogEventAdapter implements EventListener{

    public RecogListener listener;


    /**
     * The listener must be non-null, because every handled event calls it without a check.
     */
    public RecogEventAdapter(RecogListener listener) {
        this.listener = listener;
    }


    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String logWord = "";
        logWord = "name:" + name + "; params:" + params;


        // Names are compared in order with equals, so a name that matches no branch is ignored.
        // The name itself must not be null.
        if (name.equals("asr.loaded")) {
            // 引擎加载完毕
            this.listener.onLoaded();
        } else if (name.equals("asr.unloaded")) {
            // 引擎卸载完毕
            this.listener.onUnloaded();
        } else if (name.equals("asr.ready")) {
            // 引擎准备就绪，可以开始说话
            this.listener.onReady();
        } else if (name.equals("asr.begin")) {
            // 识别开始
            this.listener.onBegin();
        } else if (name.equals("")) {
            this.listener.onBlankEnd();
        } else if (name.equals("asr.partial")) {
            // 识别结果，包括临时识别结果和最终识别结果等
            RecogResult recogResult = RecogResult.parse(params);
            String[] results = recogResult.results;
            // The constant is written first, so a null resultType falls through all three branches
            // instead of throwing.
            if ("final_result".equals(recogResult.resultType)) {
                // 最终识别结果
                this.listener.onFinalResult(results, recogResult);
            } else if ("partial_result".equals(recogResult.resultType)) {
                // 临时识别结果
                this.listener.onPartialResult(results, recogResult);
            } else if ("nlu_result".equals(recogResult.resultType)) {
                // 语义理解结果
                RecogListener listener = this.listener;
                new String(data, offset, length);
                // A semantic-understanding result does not call a listener method; it only sets
                // the listener's status field to 6.
                listener.status=6;
            }
        } else if (name.equals("asr.finish")) {
            // 识别结束， 还表示错误时使用
            RecogResult recogResult = RecogResult.parse(params);
            // A non-zero error in the parsed params means the session ended in failure. Zero means
            // it completed normally.
            if (recogResult.error != 0) {
                // 识别错误
                int errorCode = recogResult.error;
                int subErrorCode = recogResult.subErrorCode;
                CommonUtils.log(
                        "ERROR",
                        "RecogEventAdapter","asr error:" + params);
                this.listener.onError(errorCode, subErrorCode, recogResult.desc, recogResult);
            } else {
                // 识别正常结束
                this.listener.onFinish(recogResult);
            }
        } else if (name.equals("asr.long-speech.finish")) {
            // 长语音结束
            this.listener.onLongSpeechFinish();
        } else if (name.equals("")) {
            this.listener.onBlankStart();
        } else if (name.equals("asr.volume")) {
            // 识别过程中的音量改变事件
            int volumePercent = -1;
            // Both values stay -1 if params is not valid JSON or lacks a key, and onVolume is
            // still called with them. If volume-percent parses but volume does not, the parsed
            // percent is kept.
            int volume = -1;
            try {
                JSONObject json = new org.json.JSONObject(params);
                volumePercent = json.getInt("volume-percent");
                volume = json.getInt("volume");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.listener.onVolume(volumePercent, volume);
        } else if (name.equals("asr.audio")) {
            // 录音数据
            if (data.length != length) {
                CommonUtils.log(
                        "ERROR",
                        "RecogEventAdapter", "internal error: asr.audio callback data length is not equal to length param" );
            }
            // The data is forwarded even when its length differs from the length argument, after
            // that mismatch is logged. The listener gets the original offset and length.
            this.listener.onAudioData(data, offset, length);
        }

    }
}
