/*
 * Defines the three file-source tabs, each with a position index, a string resource id, a drawable
 * resource id and a file count that starts at 0. getInstance maps an index back to a tab. The
 * setters change fields of the single shared constant, so every user of that tab sees the change
 * for as long as the process lives.
 */
package com.evmeto.pdf.app.audio;

import com.xunda.pdf.tool.R;

public enum AudioFileTab {
    LOCAL(0, R.string.audio_file_other, R.drawable.icon_file_local, 0),
    WEIXIN(1, R.string.audio_file_wx, R.drawable.icon_file_wx, 0),
    QQ(2, R.string.audio_file_qq, R.drawable.icon_file_qq, 0);

    public int idx;
    public int resName;
    public int resIcon;
    public int fileCount;

    AudioFileTab(int idx, int resName, int resIcon, int fileCount) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.fileCount = fileCount;
    }

    /**
     * Any index other than 0, 1 or 2, for example -1 or 5, falls through to LOCAL instead of
     * throwing.
     */
    public static AudioFileTab getInstance(int idx) {
        switch (idx) {
            case 0:
                return LOCAL;
            case 1:
                return WEIXIN;
            case 2:
                return QQ;
        }
        return LOCAL;
    }

    public int getFileCount() {
        return fileCount;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    /**
     * The count is kept on the enum constant itself, so it stays in place across screens until it
     * is set again.
     */
    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }
}
