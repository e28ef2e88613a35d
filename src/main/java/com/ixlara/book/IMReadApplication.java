/*
 * Records at startup whether the device configuration is in night mode. It also gives ToastUtil
 * the application context, so toasts work from any screen once onCreate has run.
 */
package com.ixlara.book;

import android.app.Application;
import android.content.res.Configuration;

import com.ixlara.corelibrary.utils.ToastUtil;

public class IMReadApplication extends Application {
    /**
     * Whether the app starts in night mode, from the configuration.
     */
    public static boolean isNightMode;

    @Override
    public void onCreate() {
        super.onCreate();
        isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        ToastUtil.context = this;
    }
}
