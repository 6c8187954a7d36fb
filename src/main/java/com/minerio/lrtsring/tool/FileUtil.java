/*
 * Measures and deletes files or whole folder trees recursively, and formats sizes in binary units.
 */
package com.minerio.lrtsring.tool;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {

    /**
     * 文件或文件夹的大小，自动选择B、KB、M、G单位，如"1.5 M"
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        long size = getSize(new File(filePath));
        DecimalFormat df = new DecimalFormat("#.##");
        // Each step divides by 1024: 1536 bytes gives "1.5 KB" and 3145728 gives "3 M".
        if (size < 1024) {
            return df.format(size) + " B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + " KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + " M";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + " G";
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or a missing path, and its length is then used,
        // which is 0 when the path is missing.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * 删除文件，或整个文件夹
     */
    public static void deleteFile(String filePath) {
        delete(new File(filePath));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // Children go first because a directory must be empty before File.delete can remove it;
        // failures are ignored.
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
