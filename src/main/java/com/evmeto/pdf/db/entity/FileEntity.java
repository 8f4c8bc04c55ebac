/*
 * Holds one generic file record with the same fields as AudioFileEntity, except that the type code
 * is fileType. Fields are public and mirrored by getters and setters. The full constructor fills
 * the stored data, while isSelected, isSelecting and joinIndex stay false, false and 0 until set.
 * The import flag has two accessor pairs that share the one field, and no toString is defined, so
 * the Object default is used.
 */
package com.evmeto.pdf.db.entity;

public class FileEntity {

    /**
     * Boxed, so it is null after the no-argument constructor.
     */
    public Long id;
    public String filePath;   //文件路径
    public String userId;
    public long createTime;
    public boolean isImport;
    public int fileType; //文件类型
    /**
     * Selection state and join position are not constructor arguments, so they begin at their
     * defaults on every new instance.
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
     * Assigns each argument straight to its field; nothing is validated or defaulted.
     */
    public FileEntity(Long id, String filePath, String userId, long createTime,
            boolean isImport, int fileType, String recogTx, String tempPcmPath,
            long fileSize, long duration, String parentPath) {
        this.id = id;
        this.filePath = filePath;
        this.userId = userId;
        this.createTime = createTime;
        this.isImport = isImport;
        this.fileType = fileType;
        this.recogTx = recogTx;
        this.tempPcmPath = tempPcmPath;
        this.fileSize = fileSize;
        this.duration = duration;
        this.parentPath = parentPath;
    }

    /**
     * Leaves references null, numbers 0 and flags false.
     */
    public FileEntity() {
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
     * getIsImport/setIsImport and isImport/setImport further down read and write the same isImport
     * field, so a value set through one pair is seen through the other.
     */
    public boolean getIsImport() {
        return this.isImport;
    }


    public void setIsImport(boolean isImport) {
        this.isImport = isImport;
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

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }


    public String getTempPcmPath() {
        return tempPcmPath;
    }

    public void setTempPcmPath(String tempPcmPath) {
        this.tempPcmPath = tempPcmPath;
    }


    /**
     * Second reader for isImport; returns the same value as getIsImport.
     */
    public boolean isImport() {
        return isImport;
    }

    public void setImport(boolean anImport) {
        isImport = anImport;
    }
}
