/*
 * Shows an account dialog, one cached per activity, whose buttons leave the account, close it, or
 * open the Facebook and email binding dialogs. The listener is attached through the two-argument
 * getInstance and stays on the cached instance, so later one-argument calls keep the previous
 * listener. Only leaving and closing call the listener. The binding buttons open their dialog on
 * top without dismissing this one.
 */
package com.selroNex.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.selroNex.sdk.R;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.helpers.FacebookHelper;
import com.selroNex.sdk.listener.SDKInterfaceExitListener;

/**
 * 帐号管理dialog：退出当前帐号、绑定Facebook、绑定邮箱
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    private static ExitDialog instance;
    private final Activity activity;
    private SDKInterfaceExitListener listener;

    private ExitDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    public static ExitDialog getInstance(Activity activity) {
        // A different activity gets a new dialog, since a dialog is tied to the window of the
        // activity that created it.
        if (instance == null || instance.activity != activity) {
            instance = new ExitDialog(activity);
            // Outside touches are ignored, but the back key can still cancel the dialog, and that
            // path calls neither listener method.
            instance.setCanceledOnTouchOutside(false);
        }
        return instance;
    }

    public static ExitDialog getInstance(Activity activity, SDKInterfaceExitListener listener) {
        getInstance(activity).listener = listener;
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_dialog_exit);
        findViewById(R.id.exit_leave_account).setOnClickListener(this);
        findViewById(R.id.exit_close).setOnClickListener(this);
        findViewById(R.id.exit_bind_facebook).setOnClickListener(this);
        findViewById(R.id.exit_bind_email).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.exit_leave_account) {
            // 清除SdkManager.login读取的帐号和token
            PrefsUtil.put(activity, StringDecoder.decode(""), "");
            PrefsUtil.put(activity, StringDecoder.decode(""), "");
            // Stored values are cleared first, then Facebook is logged out. The dialog is
            // dismissed before the listener hears exitSuccess.
            FacebookHelper.getInstance().logOutWithSdk();
            dismiss();
            if (listener != null) {
                listener.exitSuccess("account left");
            }
        } else if (id == R.id.exit_close) {
            dismiss();
            if (listener != null) {
                listener.exitFail("account centre closed");
            }
        } else if (id == R.id.exit_bind_facebook) {
            // 绑定成功或关闭时由绑定dialog关闭本dialog
            FacebookBindDialog.getInstance(activity).show();
        } else if (id == R.id.exit_bind_email) {
            UserBindDialog.getInstance(activity).show();
        }
    }
}
