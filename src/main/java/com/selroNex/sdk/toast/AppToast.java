/*
 * Toast whose show and cancel just forward to a ToastPresenter built from the application context
 * and this toast, so all display work happens in the presenter.
 */
package com.selroNex.sdk.toast;

import android.app.Application;

import androidx.annotation.NonNull;

@SuppressWarnings("SameParameterValue")
public class AppToast extends ToastBase {

    private final ToastPresenter presenter;

    /**
     * @param application application context
     */
    public AppToast(@NonNull Application application) {
        super();
        presenter = new ToastPresenter(application, this);
    }

    @Override
    public void cancel() {
        presenter.hide();
    }

    @Override
    public void show() {
        presenter.display();
    }


}
