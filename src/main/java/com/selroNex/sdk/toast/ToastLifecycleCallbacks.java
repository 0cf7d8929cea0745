/*
 * Ties a toast presenter to the lifetime of either an activity or the application. attach stores
 * the presenter and, in the activity case, registers for lifecycle events; detach clears the
 * presenter and unregisters the same way. While attached, pausing the watched activity hides the
 * toast. Destroying it hides the toast, detaches and forgets the activity. getWindowManager
 * supplies the window manager for the current owner.
 */
package com.selroNex.sdk.toast;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.JELLY_BEAN_MR1;
import static android.os.Build.VERSION_CODES.Q;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selroNex.sdk.StringDecoder;

final class ToastLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Nullable private Activity activity;
    @Nullable private Application application;
    @Nullable private ToastPresenter presenter;

    /**
     * Application form: nothing is registered, so lifecycle events never hide the toast.
     */
    @SuppressWarnings("UnusedDeclaration")
    ToastLifecycleCallbacks(@NonNull Application application) {
        this.application = application;
    }

    @SuppressWarnings("UnusedDeclaration")
    ToastLifecycleCallbacks(@NonNull Activity activity) {
        this.activity = activity;
    }

    void attach(@NonNull ToastPresenter presenter) {
        this.presenter = presenter;
        if (activity == null) {
            return;
        }
        // Registration on the activity itself exists from API 29. Before that the application's
        // registration receives every activity's events, which is why the callbacks compare
        // activities.
        if (SDK_INT >= Q) {
            activity.registerActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    void detach() {
        presenter = null;
        if (activity == null) {
            return;
        }
        if (SDK_INT >= Q) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * A destroyed activity yields null so nothing is added to a dead window; isDestroyed needs API
     * 17, so older devices skip that check. The application form looks the service up by name.
     */
    @Nullable
    public WindowManager getWindowManager() {
        if (activity != null) {
            if (SDK_INT >= JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return null;
            }
            return activity.getWindowManager();
        }
        if (application != null) {
            return (WindowManager) application.getSystemService(StringDecoder.decode(""));
        }
        return null;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Events from other activities are ignored, which matters when registered on the
        // application.
        if (this.activity!= activity) {
            return;
        }
        // Copied to a local because detach below clears the field.
        ToastPresenter localPresenter = presenter;
        if (localPresenter != null) {
            localPresenter.hide();
        }
        detach();
        // Cleared only after detach, which still needs the activity to unregister.
        this.activity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (this.activity!= activity) {
            return;
        }
        final ToastPresenter localPresenter = presenter;
        if (localPresenter == null) {
            return;
        }
        localPresenter.hide();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
