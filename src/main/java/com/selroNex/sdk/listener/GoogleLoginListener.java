/*
 * Success carries both an id and an ID token; failure carries only a message.
 */
package com.selroNex.sdk.listener;

/** 谷歌登录回调 */
public interface GoogleLoginListener {

    void onSuccess(String id, String idToken);

    void onFailed(String msg);
}
