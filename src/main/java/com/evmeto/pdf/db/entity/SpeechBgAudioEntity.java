/*
 * Holds one background audio entry and its download state: id, path, product number, size, name, a
 * downloaded flag, a progress value and a status code. The six-argument constructor sets the
 * descriptive fields and the flag. progress and downLoadStatus start at 0 and change only through
 * their setters or direct access.
 */
package com.evmeto.pdf.db.entity;

public class SpeechBgAudioEntity {
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    public long id;    // 音频id
    public String file_path;   //音频路径
    public String product_num;
    public long file_size;
    public String file_name;   //音频名称
    public boolean isDownLoad;   //音频是否下载成功
    public int progress; //下载的进度
    public int downLoadStatus;  //下载的状态


    public SpeechBgAudioEntity(long id, String file_path, String product_num,
            long file_size, String file_name, boolean isDownLoad) {
        this.id = id;
        this.file_path = file_path;
        this.product_num = product_num;
        this.file_size = file_size;
        this.file_name = file_name;
        this.isDownLoad = isDownLoad;
    }

    /**
     * Leaves strings null, numbers 0 and isDownLoad false.
     */
    public SpeechBgAudioEntity() {
    }


    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFile_path() {
        return this.file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getProduct_num() {
        return this.product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public long getFile_size() {
        return this.file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public String getFile_name() {
        return this.file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    /**
     * getIsDownLoad/setIsDownLoad and isDownLoad/setDownLoad further down both act on the single
     * isDownLoad field.
     */
    public boolean getIsDownLoad() {
        return this.isDownLoad;
    }

    public void setIsDownLoad(boolean isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }


    public int getDownLoadStatus() {
        return downLoadStatus;
    }

    public void setDownLoadStatus(int downLoadStatus) {
        this.downLoadStatus = downLoadStatus;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public void setDownLoad(boolean downLoad) {
        isDownLoad = downLoad;
    }
}
