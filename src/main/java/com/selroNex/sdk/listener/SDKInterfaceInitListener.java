/*
 * Passed to MyJavaInterface.SDKInit, whose base version only logs and calls neither method.
 */
package com.selroNex.sdk.listener;

/** 初始化回调 */
public interface SDKInterfaceInitListener {

    void initSuccess(String result);

    void initFail(String result);
}
