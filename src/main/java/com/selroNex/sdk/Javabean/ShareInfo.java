/*
 * The fields are static, so every caller reads and writes one shared set of share values.
 */
package com.selroNex.sdk.Javabean;

public class ShareInfo {
    public static String uid;
    public static String serverId;
    public static String roleId;
    public static String shareId;
    public static String andLink;// 分享的链接
    public static String dsp;// 分享的描述/标签
}
