/*
 * Initializes the SDK once at process start, before any activity runs, passing the inverse of
 * MainActivity.IsDebug to APPInit; a failure is logged and startup continues.
 */
package com.brireren.mnxs;

import android.app.Application;
import android.util.Log;

import com.selroNex.sdk.Interfaces.MyExternalInterface;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(MainActivity.TAG, "MyApplication_OnAppCreate IsDebug: " + MainActivity.IsDebug);
        try {
            MyExternalInterface.getInstance().APPInit(this, !MainActivity.IsDebug);
        } catch (Exception e) {
            Log.d(MainActivity.TAG, "MyApplication_OnAppCreate error: " + e.toString());
        }
        Log.d(MainActivity.TAG, "MyApplication_OnSDKInit");
    }
}
