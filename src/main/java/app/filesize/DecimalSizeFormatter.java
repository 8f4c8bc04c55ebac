/*
 * Formats a byte count in 1024 steps from B up to TB, with two decimals above plain bytes.
 */
package app.filesize;

import java.text.DecimalFormat;

public class DecimalSizeFormatter extends FileSizeFormatter {
    /**
     * For example, 500 bytes gives 500B and 1536 bytes gives 1.50KB.
     */
    public  DecimalFormat format=new DecimalFormat("#.00");
    protected String formatFileSize(long filesize) {
        if(filesize < 1024) {
            return String.valueOf(filesize) + "B";
        } else if (filesize < 1024 * 1024) {
            return format.format(filesize * 1.0d / 1024) + "KB";
        } else if (filesize < 1024 * 1024 * 1024) {
            return format.format(filesize * 1.0d / (1024 * 1024)) + "MB";
        } else if (filesize < 1024 * 1024 * 1024 * 1024l) {
            return format.format(filesize * 1.0d / (1024 * 1024 * 1024)) + "GB";
        } else {
            return format.format(filesize * 1.0d / (1024 * 1024 * 1024 * 1024l)) + "TB";
        }
    }
}
