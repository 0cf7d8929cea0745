/*
 * A static front end that keeps one AppToastManager and the Application. init() must run first,
 * because it initializes the manager and stores the app used to resolve string resources. Every
 * show variant ends in manager.show with the fixed duration.
 */
package com.selroNex.sdk.toast;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.selroNex.sdk.toast.api.ToastManager;
import com.selroNex.sdk.toast.api.ToastViewFactory;

/**
 * Toast入口；可在任意线程调用
 */
public final class ToastUtil {
    /**
     * Every toast gets this same 2000 ms; callers have no way to change it.
     */
    private static final long DURATION = 2000L;
    private static final ToastManager manager = new AppToastManager();
    private static Application application;

    private ToastUtil() {
    }

    public static void init(@NonNull Application app) {
        application = app;
        manager.initialize(app);
    }

    public static void setToastView(@NonNull ToastViewFactory<?> viewFactory) {
        manager.setView(viewFactory);
    }

    public static void show(CharSequence text) {
        manager.show(text, DURATION);
    }

    public static void show(@StringRes int resId) {
        // Before init() there is no Application, so a resource-id toast is silently dropped rather
        // than failing.
        if (application != null) {
            show(application.getText(resId));
        }
    }

    /**
     * The next four methods only forward to show(), so each behaves exactly like show() with the
     * same argument type.
     */
    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(@StringRes int resId) {
        show(resId);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showRes(@StringRes int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }
}
