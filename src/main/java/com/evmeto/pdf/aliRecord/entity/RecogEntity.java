package com.evmeto.pdf.aliRecord.entity;

/**
 * One message from the recogniser to its listener: type says what happened (for example 6 time,
 * 7 volume or audio, 8 text, 9 saved file), success whether it went well, and the setters fill the
 * value that goes with the type.
 */
public class RecogEntity {
    public int type;
    public boolean success;
    public String recogTx;
    public byte[] recogData;
    public long recogTime;
    public int recogVolume;

    public RecogEntity(int type, boolean success) {
        this.type = type;
        this.success = success;
    }

    public void setRecogTx(String recogTx) {
        this.recogTx = recogTx;
    }

    public void setRecogData(byte[] recogData) {
        this.recogData = recogData;
    }

    public void setRecogTime(long recogTime) {
        this.recogTime = recogTime;
    }

    public void setRecogVolume(int recogVolume) {
        this.recogVolume = recogVolume;
    }
}
