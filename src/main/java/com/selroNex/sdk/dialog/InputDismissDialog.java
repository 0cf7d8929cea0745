/*
 * Dialog that hides the soft keyboard when a touch starts outside the focused EditText.
 * dispatchTouchEvent checks each press against the focused view's bounds and then always passes
 * the event on, so taps still reach their views.
 */
package com.selroNex.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selroNex.sdk.StringDecoder;

/**
 * 点击获得焦点的输入框以外的区域时收起软键盘
 */
public class InputDismissDialog extends Dialog {

    public InputDismissDialog(Context context) {
        super(context);
    }

    public InputDismissDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputDismissDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press starts the check, so drags and lifts never hide the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isOutsideEditText returns false for a null focus, so v is non-null inside this
            // branch.
            if (isOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            // The bounds are strict: with left 100 and width 200, x 150 is inside, but x 100 or x
            // 300 counts as outside.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            // The service name comes from StringDecoder, and the result is cast to
            // InputMethodManager. HIDE_NOT_ALWAYS leaves a keyboard that was shown as forced open.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.decode(""));
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
