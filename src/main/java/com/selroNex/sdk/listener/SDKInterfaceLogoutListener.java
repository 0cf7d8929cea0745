package com.selroNex.sdk.listener;

/** 登出回调，结果为 JSON 字符串 */
public interface SDKInterfaceLogoutListener {

    void logoutSuccess(String result);
}
