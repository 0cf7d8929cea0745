/*
 * Success and failure each carry a single result string back to the caller.
 */
package com.selroNex.sdk.listener;

/** 分享回调 */
public interface SDKInterfaceShareListener {

    void shareSuccess(String result);

    void shareFail(String result);
}
