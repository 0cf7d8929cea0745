package com.selroNex.sdk.toast.api;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Configures and shows toasts
 */
public interface ToastManager {
    /**
     * @param application application context
     */
    void initialize(@NonNull Application application);

    /**
     * @param viewFactory view factory implementation
     */
    void setView(@NonNull ToastViewFactory<?> viewFactory);

    /**
     * @param message  message to show
     * @param duration display duration
     */
    void show(@NonNull CharSequence message, long duration);

    /**
     * @param application application context
     * @return a toast instance
     */
    @NonNull ToastInstance createToast(@NonNull Application application);


    void cancel();

}
