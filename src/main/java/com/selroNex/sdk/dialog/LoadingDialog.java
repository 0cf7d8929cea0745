/*
 * Shows at most one tracked loading dialog at a time, through a static instance guarded by the
 * class lock. Each show call dismisses a tracked dialog that is showing before it builds a new one
 * for an Activity. dismissLoading closes the dialog and forgets it, and onCancel forgets it when
 * the user backs out.
 */
package com.selroNex.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selroNex.sdk.R;
import com.selroNex.sdk.StringDecoder;

import java.lang.ref.WeakReference;

/**
 * 自定义加载对话框
 */
public class LoadingDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * The dialog holds its activity: cancelling it and dismissLoading clear this field, so no activity is leaked.
     */
    private static volatile LoadingDialog instance = null;
    /**
     * Held weakly so the stored context does not keep the activity alive. It starts empty until
     * the constructor sets it.
     */
    private WeakReference<Context> contextRef = new WeakReference<Context>(null);

    private LoadingDialog(Context context, CharSequence message) {
        super(context, R.style.progressDialog);
        contextRef = new WeakReference<Context>(context);
        //布局
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress, null);
        TextView tv_message = root.findViewById(R.id.tv_message);
        // An empty or null message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        addContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Registers itself so that a back-key cancel clears the static instance.
        setOnCancelListener(this);
    }

    /**
     * 显示加载dialog
     */
    public static synchronized void showLoading(Context context) {
        showLoadingMessage(context, StringDecoder.decode(""));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Context context = contextRef.get();
        synchronized (LoadingDialog.class) {
            // Clears the field only if it still points to this dialog, so a newer dialog shown
            // since then stays tracked.
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * 显示加载dialog
     *
     * @param message 加载dialog需要显示的内容
     */
    public static synchronized void showLoadingMessage(Context context, CharSequence message) {
        showLoadingCancelable(context, message, false);//不可以通过返回键取消
    }

    /**
     * 显示加载dialog
     *
     * @param message    加载dialog需要显示的内容
     * @param cancelable 是否可以点击返回键取消
     */
    public static synchronized void showLoadingCancelable(Context context, CharSequence message, boolean cancelable) {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // With a null or non-Activity context, nothing new is shown.
        if (context != null && context instanceof Activity) {
            instance = new LoadingDialog(context, message);
            instance.setCancelable(cancelable);
            // Skips showing when the activity is finishing.
            if (instance != null && !instance.isShowing() && !((Activity) context).isFinishing()) {
                instance.show();
            }
        }
    }

    /**
     * 关闭加载对话框
     */
    public static synchronized void dismissLoading() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show starts fresh.
        instance = null;
    }

}
