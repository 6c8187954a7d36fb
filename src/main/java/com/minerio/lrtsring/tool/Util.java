/*
 * Shows the given text as a short toast in the given context.
 */
package com.minerio.lrtsring.tool;

import android.content.Context;
import android.widget.Toast;

public class Util {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
