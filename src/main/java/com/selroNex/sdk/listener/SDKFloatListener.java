/*
 * Has a single no-argument method, so a lambda or method reference fits.
 */
package com.selroNex.sdk.listener;

/** 悬浮窗点击回调 */
public interface SDKFloatListener {

    void onClick();
}
