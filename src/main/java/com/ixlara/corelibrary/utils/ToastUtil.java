/*
 * Callers post showToast to the main thread, as CityReadDetailActivity does with runOnUiThread.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context, which the application sets when it starts.
 */
public final class ToastUtil {
    public static Context context;

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
