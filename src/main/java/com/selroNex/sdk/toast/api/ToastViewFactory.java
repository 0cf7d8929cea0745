package com.selroNex.sdk.toast.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Factory interface that produces views representing toasts
 *
 * @param <V> inner view implementation type
 */
public interface ToastViewFactory<V extends View> {
    /**
     * @param context any type of context
     * @return view implementation
     */
    @NonNull V createView(@NonNull Context context);

    /**
     * @return flags of {@link android.view.Gravity}
     */
    default int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * @return horizontal offset
     */
    default int getXOffset() {
        return 0;
    }

    /**
     * @return vertical offset
     */
    default int getYOffset() {
        return 0;
    }

    /**
     * @return horizontal margin
     */
    default float getHorizontalMargin() {
        return 0;
    }

    /**
     * @return vertical margin
     */
    default float getVerticalMargin() {
        return 0;
    }
}
