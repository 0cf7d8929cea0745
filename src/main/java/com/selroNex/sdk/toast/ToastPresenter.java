/*
 * Shows one toast at a time as a small window panel near the bottom of the screen and removes it
 * after the toast's duration. display() first clears any earlier toast, then builds the view from
 * the toast's factory. It adds that view through the window manager of a ToastLifecycleCallbacks
 * bound to the foreground Activity, or to the Application when there is none. It then posts the
 * hide task on the main looper. hide() undoes each of these steps, and the two methods share the
 * callbacks, windowManager and view fields.
 */
package com.selroNex.sdk.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selroNex.sdk.toast.api.ToastViewFactory;

/**
 * Adds the toast view to the foreground Activity's window as a small panel at the bottom
 * and removes it after the toast's duration
 */
final class ToastPresenter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Application application;
    private final ToastBase toast;
    /**
     * A single fixed Runnable lets hide() cancel the exact task that display() posted.
     */
    private final Runnable hideTask = this::hide;
    @Nullable private ToastLifecycleCallbacks callbacks;
    @Nullable private WindowManager windowManager;
    @Nullable private View view;

    ToastPresenter(@NonNull Application application, @NonNull ToastBase toast) {
        this.application = application;
        this.toast = toast;
    }

    void display() {
        // Hiding first cancels a pending timeout and removes a view still showing, so calling
        // display() twice never leaves two panels.
        hide();
        ToastViewFactory<?> factory = toast.getView();
        if (factory == null) {
            return;
        }
        // 没有前台Activity时用Application取窗口服务
        Activity activity = AppToastManager.getForegroundActivity();
        Context context = activity != null ? activity : application;
        ToastLifecycleCallbacks lifecycle = activity != null
                ? new ToastLifecycleCallbacks(activity) : new ToastLifecycleCallbacks(application);
        WindowManager manager = lifecycle.getWindowManager();
        // Returning here, before any view exists or any field is set, keeps a later hide() a
        // no-op.
        if (manager == null) {
            return;
        }
        View toastView = factory.createView(context);
        // Only a view containing android.R.id.message receives the text; a factory view without it
        // is shown as built.
        TextView message = toastView.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(toast.getText());
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // This is 64 dp converted to pixels, so with a density of 2.0, y = 128 px above the bottom
        // edge.
        params.y = (int) (64 * context.getResources().getDisplayMetrics().density);
        params.windowAnimations = android.R.style.Animation_Toast;
        manager.addView(toastView, params);
        // The fields are stored only after addView succeeds, so a failed add leaves hide() nothing
        // to remove.
        lifecycle.attach(this);
        callbacks = lifecycle;
        windowManager = manager;
        view = toastView;
        handler.postDelayed(hideTask, toast.getDuration());
    }

    void hide() {
        handler.removeCallbacks(hideTask);
        if (callbacks != null) {
            callbacks.detach();
            callbacks = null;
        }
        // The parent check skips removal when the view has already left its window.
        if (view != null && windowManager != null && view.getParent() != null) {
            windowManager.removeViewImmediate(view);
        }
        // The fields are cleared even when removal was skipped, so a repeated hide() does nothing.
        view = null;
        windowManager = null;
    }
}
