/*
 * Takes the text after a file name's last dot, and scales a byte count by powers of 1024, either
 * to a bare number or to a formatted string with a unit label.
 */
package de.selvivo.android.utils;

import java.text.DecimalFormat;

public class FileSizeResolver {

    public static String getFileExtension(String name) {

        if (name != null && !name.isEmpty()) {
            String extension = "";

            //get file extension from file name
            int pos = name.lastIndexOf(".");
            // Requiring pos > 0 skips a leading dot, so ".bashrc" and dotless names give an empty
            // extension.
            if (pos > 0) {
                extension = name.substring(pos + 1);
            }

            return extension;
        } else {
            throw new NullPointerException("The file name can not be empty. The extension can not be extracted.");
        }
    }

    /**
     * Divides the byte size by the largest power of 1024 that does not exceed it,
     * using Math.log10 to find the matching unit exponent.
     */
    public static double getNormalizedFileSize(long byteSize) {
        double normalizedSize = 0.0;

        if (byteSize > 0) {
            // For 1536 bytes the log ratio is about 1.05, so the exponent is 1 and the result is
            // 1.5.
            normalizedSize = (double) byteSize / Math.pow(1024, (int) (Math.log10(byteSize) / Math.log10(1024)));
        }
        return normalizedSize;
    }

    public static String getReadableFileSize(long byteSize) {

        // Zero or negative sizes return "0" with no unit.
        String readableSize = "0";

        if (byteSize > 0) {
            String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // 5,000,000 bytes gives index 2, which formats as "4.8 MB".
            int unitIndex = (int) (Math.log10(byteSize) / Math.log10(1024));
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            readableSize = decimalFormat.format(
                    byteSize / Math.pow(1024, unitIndex)) + " " + units[unitIndex];
        }
        return readableSize;
    }
}
