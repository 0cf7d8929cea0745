package com.selroNex.sdk.setup;

import android.app.Application;

import com.selroNex.sdk.analytics.SdkUtils;

public class SdkInitializer {

    /**
     * APPInit 的最后一步：把 Application 交给 SDK 里不带 Context 的工具方法（如 SdkUtils.isNetworkAvailable()）
     */
    public static void init(Application application) {
        SdkUtils.init(application);
    }
}
