/*
 * Holds one audio file record: its path and parent path, owner id, creation time, import flag,
 * type code, recognized text, cached PCM path, size and duration. It also carries list-selection
 * flags and a join position. Every field is public and also has a getter and setter, so reads and
 * writes by either route act on the same value. The full constructor fills only the stored data.
 * isSelected, isSelecting and joinIndex keep their defaults of false, false and 0 until their
 * setters run.
 */
package com.evmeto.pdf.db.entity;

public class AudioFileEntity {

    /**
     * A boxed Long, so it is null after the no-argument constructor or when null is passed in.
     */
    public Long id;
    public String filePath;   //音频文件路径
    public String userId;
    public long createTime;
    public boolean isImport;  //是否是导入的数据
    public int audioFileType;
    /**
     * These three fields are not constructor parameters and change only through direct access or
     * their setters.
     */
    public boolean isSelected;
    public boolean isSelecting;
    public int joinIndex;


    public String recogTx; //识别后的文本
    public String tempPcmPath; //转成pcm文件的缓存路径


    public long fileSize;
    public long duration;

    public String parentPath;

    /**
     * Copies each argument into the field of the same name without any checks, so null strings
     * stay null.
     */
    public AudioFileEntity(Long id, String filePath, String userId, long createTime, boolean isImport, int audioFileType,
            String recogTx, String tempPcmPath, long fileSize, long duration, String parentPath) {
        this.id = id;
        this.filePath = filePath;
        this.userId = userId;
        this.createTime = createTime;
        this.isImport = isImport;
        this.audioFileType = audioFileType;
        this.recogTx = recogTx;
        this.tempPcmPath = tempPcmPath;
        this.fileSize = fileSize;
        this.duration = duration;
        this.parentPath = parentPath;
    }

    /**
     * Leaves every field at its Java default: null references, 0 for numbers and false for flags.
     */
    public AudioFileEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelecting() {
        return isSelecting;
    }

    public void setSelecting(boolean selecting) {
        isSelecting = selecting;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }




    public int getJoinIndex() {
        return joinIndex;
    }

    public void setJoinIndex(int joinIndex) {
        this.joinIndex = joinIndex;
    }





    /**
     * The import flag is read through this get-prefixed name; unlike FileEntity, this class has no
     * isImport accessor.
     */
    public boolean getIsImport() {
        return this.isImport;
    }


    public void setIsImport(boolean isImport) {
        this.isImport = isImport;
    }


    /**
     * Wraps string fields in single quotes and prints null ones as null; joinIndex does not appear
     * in the result.
     */
    @Override
    public String toString() {
        return "AudioFileEntity{" +
                "id=" + id +
                ", filePath='" + filePath + '\'' +
                ", userId='" + userId + '\'' +
                ", createTime=" + createTime +
                ", isImport=" + isImport +
                ", audioFileType=" + audioFileType +
                ", isSelected=" + isSelected +
                ", isSelecting=" + isSelecting +
                ", recogTx='" + recogTx + '\'' +
                ", tempPcmPath='" + tempPcmPath + '\'' +
                ", fileSize=" + fileSize +
                ", duration=" + duration +
                ", parentPath='" + parentPath + '\'' +
                '}';
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }


    public String getRecogTx() {
        return recogTx;
    }

    public void setRecogTx(String recogTx) {
        this.recogTx = recogTx;
    }


    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public int getAudioFileType() {
        return audioFileType;
    }

    public void setAudioFileType(int audioFileType) {
        this.audioFileType = audioFileType;
    }


    public String getTempPcmPath() {
        return tempPcmPath;
    }

    public void setTempPcmPath(String tempPcmPath) {
        this.tempPcmPath = tempPcmPath;
    }
}
