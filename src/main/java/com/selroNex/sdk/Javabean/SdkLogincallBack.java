/*
 * Keeps the latest login result in public static fields. This is one shared copy for the whole
 * process, with no locking, so any code can read or overwrite it.
 */
package com.selroNex.sdk.Javabean;

public class SdkLogincallBack {
    public static String loginWay;
    public static String uid;
    public static String username;
    public static String loginTime;
    public static String token;
    public static String mainId;
    public static String subId;
    public static String gameSign;
    public static String fbBind;
    public static String twitterBind;
}
