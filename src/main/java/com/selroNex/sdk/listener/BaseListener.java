/*
 * TipDialog and FacebookHelper pass code 0 on success and 1 on failure.
 */
package com.selroNex.sdk.listener;

/** 通用结果回调 */
public interface BaseListener {

    void onSuccess(int code, String msg);

    void onFail(int code, String msg);
}
