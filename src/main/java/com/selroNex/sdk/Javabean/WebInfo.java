/*
 * Two public static link strings, shared across the whole process.
 */
package com.selroNex.sdk.Javabean;

public class WebInfo {
    public static String link;
    public static String aiHelpLink;
}
