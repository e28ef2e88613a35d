/*
 * Writes any object, null included, to Android's error log under tag "LogUtil".
 */
package com.ixlara.corelibrary.log;

import android.util.Log;

public final class LogUtil {
    public static void e(Object msg) {
        Log.e("LogUtil", String.valueOf(msg));
    }
}
