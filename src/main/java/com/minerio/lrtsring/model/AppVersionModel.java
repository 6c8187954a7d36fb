/*
 * The server's latest release; CheckUpdateService compares versionCode with the installed one and
 * saves the name and link.
 */
package com.minerio.lrtsring.model;

/**
 * 服务器上的最新版本
 */
public class AppVersionModel {

    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
