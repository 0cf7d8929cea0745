/*
 * Default toast look. createView builds a wrap-content TextView with the platform message id, then
 * styles it through protected getters for text gravity, colour, size, padding, background and
 * elevation, so a subclass can change one aspect by overriding one getter. Sizes are given in dp
 * or sp and converted to pixels with the context's display metrics. Window gravity, offsets and
 * margins use the interface defaults.
 */
package com.selroNex.sdk.toast.view;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.JELLY_BEAN;
import static android.os.Build.VERSION_CODES.JELLY_BEAN_MR1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selroNex.sdk.toast.api.ToastViewFactory;

public class DefaultToastView implements ToastViewFactory<TextView> {

    @NonNull
    @Override
    public TextView createView(@NonNull Context context) {
        TextView out = new TextView(context);

        //apply controlled IDs
        out.setId(android.R.id.message);

        //apply text styles
        out.setGravity(getTextGravity(context));
        out.setTextColor(getTextColor(context));
        // The size is already in pixels, so it is set with COMPLEX_UNIT_PX to avoid scaling it a
        // second time.
        out.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context));

        //apply spacing
        int hSp = getHorizontalPadding(context);
        int vSp = getVerticalPadding(context);
        // Relative padding follows right-to-left layouts from API 17. Both sides get the same
        // horizontal padding, so the older call looks the same.
        if (SDK_INT >= JELLY_BEAN_MR1) {
            out.setPaddingRelative(hSp, vSp, hSp, vSp);
        } else {
            out.setPadding(hSp, vSp, hSp, vSp);
        }

        //bounds / dimensions
        out.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //backgrounds
        Drawable bg = createBackground(context);
        // setBackground needs API 16; older devices use setBackgroundDrawable.
        if (SDK_INT >= JELLY_BEAN) {
            out.setBackground(bg);
        } else {
            out.setBackgroundDrawable(bg);
        }

        // View elevation (Z) exists only from API 21.
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            out.setZ(getElevation(context));
        }
        return out;
    }

    protected Drawable createBackground(@NonNull Context context) {
        GradientDrawable out = new GradientDrawable();
        out.setColor(0x88000000);
        // 10 dp corner radius; at density 2.0 that is 20 px.
        out.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        return out;
    }

    protected int getVerticalPadding(@NonNull Context context) {
        // applyDimension returns a float and the cast truncates; 16 dp at density 1.5 gives
        // exactly 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    protected float getElevation(@NonNull Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    }

    protected float getTextSize(@NonNull Context context) {
        // sp units also follow the user's font-size setting, not just screen density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
    }

    protected int getHorizontalPadding(@NonNull Context context) {
        // 24 dp at density 1.33 is 31.92, truncated to 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
    }

    protected int getTextColor(@NonNull Context context) {
        return 0xEEffffff;
    }

    protected int getTextGravity(@NonNull Context context) {
        return Gravity.CENTER;
    }
}
