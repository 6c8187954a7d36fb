/*
 * Builds the download folder path under the app's external-storage root.
 */
package com.minerio.lrtsring.tool;

public class DownloadUtil {

    /**
     * 下载铃声的目录
     */
    public static String getDownloadDir() {
        return Constants.appPath + "download/";
    }
}
