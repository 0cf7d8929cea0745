/*
 * Has one abstract method, so a lambda can implement it.
 */
package com.selroNex.sdk.listener;

/** 活动是否开启的回调 */
public interface OpenActivityListener {

    void onSuccess(boolean open);
}
