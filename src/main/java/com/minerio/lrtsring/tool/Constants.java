package com.minerio.lrtsring.tool;

import android.os.Environment;

/**
 * 本地存储目录
 */
public class Constants {

    /**
     * 应用根目录
     */
    public static final String appPath = Environment.getExternalStorageDirectory().getPath() + "/lrtsring/";

    /**
     * 铃声缓存
     */
    public static final String ringCachePath = appPath + "cache/";

    /**
     * 修改过的铃声
     */
    public static final String ringUpdatePath = appPath + "update/";
}
