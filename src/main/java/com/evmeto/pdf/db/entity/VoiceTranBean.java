/*
 * Holds one translation record: source text and language, translated text and language, a time
 * value, a numeric user id, a tts string, a type code, an utterance id, and a flag for whether
 * speech synthesis is running. The ten-argument constructor fills everything except isTTSing,
 * which starts false and is changed with setTTSing. toString lists all eleven fields, including
 * isTTSing.
 */
package com.evmeto.pdf.db.entity;

public class VoiceTranBean {
    /**
     * Boxed, so it may be null; the no-argument constructor leaves it null.
     */
    public Long id;            //id
    public String srcTx;        //源文本
    public String srcLanguage;      //源语言
    public String tranTx;        //目标文本
    public String tranLanguage;      //目标语言
    public long time;
    /**
     * Stored as a long here, unlike the String userId in the file entities.
     */
    public long userId;//用户id
    public String tts;
    public int type;
    public String utteranceId;    //用于tts 合成语音的uuid
    public boolean isTTSing; //是否正在合成语音

    public VoiceTranBean(Long id, String srcTx, String srcLanguage,
            String tranTx, String tranLanguage, long time, long userId, String tts,
            int type, String utteranceId) {
        this.id = id;
        this.srcTx = srcTx;
        this.srcLanguage = srcLanguage;
        this.tranTx = tranTx;
        this.tranLanguage = tranLanguage;
        this.time = time;
        this.userId = userId;
        this.tts = tts;
        this.type = type;
        this.utteranceId = utteranceId;
    }

    /**
     * Leaves strings and id null, time, userId and type 0, and isTTSing false.
     */
    public VoiceTranBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSrcTx() {
        return srcTx;
    }

    public void setSrcTx(String srcTx) {
        this.srcTx = srcTx;
    }

    public String getSrcLanguage() {
        return srcLanguage;
    }

    public void setSrcLanguage(String srcLanguage) {
        this.srcLanguage = srcLanguage;
    }

    public String getTranTx() {
        return tranTx;
    }

    public void setTranTx(String tranTx) {
        this.tranTx = tranTx;
    }

    public String getTranLanguage() {
        return tranLanguage;
    }

    public void setTranLanguage(String tranLanguage) {
        this.tranLanguage = tranLanguage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTts() {
        return tts;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUtteranceId() {
        return utteranceId;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }

    @Override
    public String toString() {
        // String fields are quoted and null ones print as null; numeric and boolean fields are
        // printed bare.
        return "VoiceTranBean{" +
                "id=" + id +
                ", srcTx='" + srcTx + '\'' +
                ", srcLanguage='" + srcLanguage + '\'' +
                ", tranTx='" + tranTx + '\'' +
                ", tranLanguage='" + tranLanguage + '\'' +
                ", time=" + time +
                ", userId=" + userId +
                ", tts='" + tts + '\'' +
                ", type=" + type +
                ", utteranceId='" + utteranceId + '\'' +
                ", isTTSing=" + isTTSing +
                '}';
    }

    public boolean isTTSing() {
        return isTTSing;
    }

    /**
     * The parameter is named TTSing, but it writes the isTTSing field read by isTTSing().
     */
    public void setTTSing(boolean TTSing) {
        this.isTTSing = TTSing;
    }
}
