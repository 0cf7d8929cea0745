/*
 * Holds role, server and event values as public static fields, one shared copy that the whole
 * process reads and writes.
 */
package com.selroNex.sdk.Javabean;

public class UpdateInfo {
    public static int mount;
    public static String roleId;// 角色id
    public static String serverId;// 区服id
    public static String level;// 角色等级
    public static String changeNum;
    public static String kaChaNum;
    public static String eventKey;
    public static String actionType;
    public static String uid;
}
