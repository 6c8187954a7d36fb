package com.minerio.lrtsring.entity;

/**
 * 配置设置
 */

public class PreferenceSettingEntity {

    /**
     * 是否第一次打开app
     */
    public static final String IS_FIRST = "is_first";

    /**
     * 是否登录
     */
    public static final String IS_LOGIN = "is_login";

    /**
     * 是否下载更新文件
     */
    public static final String IS_UPDATE_DOWNLOAD = "is_update_download";

    /**
     * 更新文件下载地址
     */
    public static final String UPDATE_DOWNLOAD_URL = "update_download_url";

    /**
     * 本地版本号
     */
    public static final String LOCAL_VERSION_CODE = "local_version_code";

    /**
     * 本地版本名称
     */
    public static final String LOCAL_VERSION_NAME = "local_version_name";

    /**
     * 最新版本号
     */
    public static final String UPDATE_VERSION_CODE = "update_version_code";

    /**
     * 最新版本名称
     */
    public static final String UPDATE_VERSION_NAME = "update_version_name";

    /**
     * app更新文件存储目录
     */
    public static final String UPDATE_FILE_PATH = "update_file_path";
}
