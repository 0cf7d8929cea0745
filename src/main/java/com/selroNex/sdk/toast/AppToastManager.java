/*
 * Shows text toasts built as AppToast, keeping at most one as current and cancelling it before the
 * next appears. initialize must run first. It stores the Application and registers for activity
 * lifecycle callbacks, which keep foregroundActivity pointing at the last resumed activity. show
 * may be called from any thread, since it re-posts itself to the main looper.
 */
package com.selroNex.sdk.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selroNex.sdk.toast.api.ToastInstance;
import com.selroNex.sdk.toast.api.ToastManager;
import com.selroNex.sdk.toast.api.ToastViewFactory;
import com.selroNex.sdk.toast.view.DefaultToastView;

/**
 * {@link ToastManager} that shows one {@link AppToast} at a time on the foreground Activity
 */
final class AppToastManager implements ToastManager, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so getForegroundActivity can be read without a manager reference. It is null
     * whenever no tracked activity is resumed.
     */
    @Nullable private static Activity foregroundActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable private Application application;
    /**
     * setView affects only toasts created after the call; the current one keeps its factory.
     */
    @NonNull private ToastViewFactory<?> viewFactory = new DefaultToastView();
    @Nullable private ToastBase current;

    @Nullable
    static Activity getForegroundActivity() {
        return foregroundActivity;
    }

    @Override
    public void initialize(@NonNull Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void setView(@NonNull ToastViewFactory<?> viewFactory) {
        this.viewFactory = viewFactory;
    }

    @Override
    public void show(@NonNull final CharSequence message, final long duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> show(message, duration));
            return;
        }
        // Before initialize, show silently drops the message.
        if (application == null) {
            return;
        }
        cancel();
        // The cast requires createToast, including any override, to return a ToastBase subclass,
        // or show throws ClassCastException.
        ToastBase toast = (ToastBase) createToast(application);
        toast.setText(message);
        toast.setDuration(duration);
        toast.setView(viewFactory);
        // Recorded before show so that a later cancel reaches this toast.
        current = toast;
        toast.show();
    }

    @NonNull
    @Override
    public ToastInstance createToast(@NonNull Application application) {
        return new AppToast(application);
    }

    @Override
    public void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        foregroundActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // The identity check keeps a late pause or destroy of an older activity from clearing a
        // newer foreground one.
        if (foregroundActivity == activity) {
            foregroundActivity = null;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (foregroundActivity == activity) {
            foregroundActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
