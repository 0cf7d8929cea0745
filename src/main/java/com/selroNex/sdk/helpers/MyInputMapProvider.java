/*
 * Plain mutable holder that pairs an action label with a unique id and a key event code.
 */
package com.selroNex.sdk.helpers;

public class MyInputMapProvider {
    public String actionLabel = "";
    public int uniqueId = 0;
    public int keyEvent = 0;
}
