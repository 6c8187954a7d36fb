/*
 * One timestamp is shared by all callers; with seconds 1, taps at 0 and 500 ms return false and
 * then true, and a true result keeps the timestamp.
 */
package com.minerio.lrtsring.tool;

/**
 * 防止重复点击
 */
public class ClickUtil {

    private static long lastClickTime;

    /**
     * 距上次点击不到seconds秒时返回true
     */
    public static boolean isDoubleClick(int seconds) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < seconds * 1000L) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
