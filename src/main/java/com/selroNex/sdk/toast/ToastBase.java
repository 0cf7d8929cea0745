/*
 * Holds the text, duration and view factory of one toast, leaving show and cancel to subclasses.
 * AppToastManager sets all three before calling show, so subclasses read them through the getters.
 * The view factory stays null until setView is called, and duration is a plain long with no unit
 * enforced here.
 */
package com.selroNex.sdk.toast;

import androidx.annotation.Nullable;

import com.selroNex.sdk.toast.api.ToastInstance;
import com.selroNex.sdk.toast.api.ToastViewFactory;

/**
 * Text, display time and view factory of one toast
 */
public abstract class ToastBase implements ToastInstance {
    private CharSequence text;
    private long duration;
    @Nullable private ToastViewFactory<?> viewFactory;

    public ToastBase() {
    }

    @Override
    public abstract void show();

    @Override
    public abstract void cancel();

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Nullable
    public ToastViewFactory<?> getView() {
        return viewFactory;
    }

    public void setView(@Nullable ToastViewFactory<?> viewFactory) {
        this.viewFactory = viewFactory;
    }
}
