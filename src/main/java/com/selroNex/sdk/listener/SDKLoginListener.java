/*
 * Success delivers a SdkLogincallBack object; failure delivers a code and message instead.
 */
package com.selroNex.sdk.listener;

import com.selroNex.sdk.Javabean.SdkLogincallBack;

/** 登录回调 */
public interface SDKLoginListener {

    void onSuccess(int code, SdkLogincallBack callBack);

    void onFail(int code, String msg);
}
