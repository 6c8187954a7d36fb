/*
 * Forwards tag and message unchanged to Log.i at info level.
 */
package com.minerio.lrtsring.tool;

import android.util.Log;

public class MyLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
