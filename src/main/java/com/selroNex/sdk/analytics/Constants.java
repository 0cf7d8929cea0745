/*
 * These are public static fields that are not final, so any code can reassign them at runtime.
 */
package com.selroNex.sdk.analytics;

public class Constants {
    /** 通用日志 tag */
    public static String LOG_TAG = "sdk";
    /** 请求中上报的 SDK 版本 */
    public static String SDK_VERSION = "1.0";
    public static String DEFAULT_SETTING = "";
    public static String defaultPrefix = "";
}
