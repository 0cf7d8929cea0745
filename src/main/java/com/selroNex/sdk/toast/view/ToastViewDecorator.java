/*
 * Wraps another factory. The view still comes from the delegate, but gravity, offsets and margins
 * are fixed values given to the constructor and replace whatever the delegate reports.
 */
package com.selroNex.sdk.toast.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.selroNex.sdk.toast.api.ToastViewFactory;

public class ToastViewDecorator implements ToastViewFactory<View> {
    /**
     * Only createView is forwarded; the delegate's own placement getters are never consulted.
     */
    private final ToastViewFactory<?> delegate;
    private final int xOffset;
    private final int yOffset;
    private final int gravity;
    private final float horizontalMargin;
    private final float verticalMargin;

    public ToastViewDecorator(@NonNull ToastViewFactory<?> delegate, int gravity) {
        // For example, new ToastViewDecorator(f, Gravity.BOTTOM) gives f's view with bottom
        // gravity and zero offsets and margins.
        this(delegate, gravity, 0, 0, 0, 0);
    }

    public ToastViewDecorator(@NonNull ToastViewFactory<?> delegate, int gravity, int xOffset, int yOffset, float horizontalMargin, float verticalMargin) {
        this.delegate = delegate;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.gravity = gravity;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        return delegate.createView(context);
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return verticalMargin;
    }
}
