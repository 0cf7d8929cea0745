package com.selroNex.sdk.analytics;

import android.content.Context;

import com.selroNex.sdk.Interfaces.MyExternalInterface;

public class EventTokens {

    /**
     * 事件 key -> Adjust 事件 token，与 SdkManager.trackEvent 一样查 MyExternalInterface.adjustMap
     */
    public static String get(Context context, String key) {
        return MyExternalInterface.adjustMap.get(key);
    }
}
