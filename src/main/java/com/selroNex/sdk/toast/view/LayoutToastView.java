/*
 * Gets its view by inflating the given layout resource. When no delegate is supplied, every
 * placement getter falls back to centred gravity with zero offsets and margins, matching the
 * interface defaults.
 */
package com.selroNex.sdk.toast.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selroNex.sdk.toast.api.ToastViewFactory;

/**
 * {@link ToastViewFactory} implementation that inflates a layout resource<br/>
 * Gravity, offsets and margins come from the optional delegate
 */
@SuppressWarnings("SameParameterValue")
public class LayoutToastView implements ToastViewFactory<View> {
    @LayoutRes
    private final int layoutId;
    @Nullable
    private final ToastViewFactory<?> delegate;

    public LayoutToastView(@LayoutRes int layoutId, @Nullable ToastViewFactory<?> delegate) {
        this.layoutId = layoutId;
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        // Inflating without a parent means the root element's layout attributes have no parent to
        // build LayoutParams from.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public int getGravity() {
        return delegate == null ? Gravity.CENTER : delegate.getGravity();
    }

    @Override
    public int getXOffset() {
        return delegate == null ? 0 : delegate.getXOffset();
    }

    @Override
    public int getYOffset() {
        return delegate == null ? 0 : delegate.getYOffset();
    }

    @Override
    public float getHorizontalMargin() {
        return delegate == null ? 0 : delegate.getHorizontalMargin();
    }

    @Override
    public float getVerticalMargin() {
        return delegate == null ? 0 : delegate.getVerticalMargin();
    }
}
