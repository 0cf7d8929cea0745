/*
 * ExitDialog calls exitSuccess after leaving the account and exitFail when closed.
 */
package com.selroNex.sdk.listener;

/** 帐号管理（退出当前帐号）回调 */
public interface SDKInterfaceExitListener {

    void exitSuccess(String result);

    void exitFail(String result);
}
