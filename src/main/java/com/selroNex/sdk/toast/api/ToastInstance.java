package com.selroNex.sdk.toast.api;

/**
 * A toast that can be shown and cancelled
 */
public interface ToastInstance {

    void show();

    void cancel();
}
