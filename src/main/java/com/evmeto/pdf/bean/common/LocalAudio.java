package com.evmeto.pdf.bean.common;

/**
 * One audio file found on the device (MediaStore or a folder scan). size is in bytes, duration in
 * milliseconds, modifiedTime in epoch milliseconds.
 */
public class LocalAudio {
    public String path;
    public String song;
    public String singer;
    public long size;
    public long duration;
    public long modifiedTime;
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
