package com.evmeto.pdf.bean;

import java.io.File;

/**
 * One entry of the file selector. Natural order is by file name, ignoring case.
 */
public class FileItem implements Comparable<FileItem> {
    public File file;

    public FileItem(File file) {
        this.file = file;
    }

    @Override
    public int compareTo(FileItem other) {
        return file.getName().compareToIgnoreCase(other.file.getName());
    }
}
