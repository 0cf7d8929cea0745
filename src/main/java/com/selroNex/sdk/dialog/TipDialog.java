/*
 * Shows a non-cancelable agreement dialog that reports the user's choice to a BaseListener,
 * caching one instance per activity.
 */
package com.selroNex.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.selroNex.sdk.R;
import com.selroNex.sdk.listener.BaseListener;

/**
 * 用户协议dialog：同意 -> onSuccess，拒绝 -> onFail
 */
public class TipDialog extends Dialog implements View.OnClickListener {
    private static TipDialog instance;
    private final Activity activity;
    private BaseListener listener;

    private TipDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    public static TipDialog getInstance(Activity activity, BaseListener listener) {
        if (instance == null || instance.activity != activity) {
            instance = new TipDialog(activity);
            // The back key and outside touches cannot close it, so one of the two buttons must be
            // tapped.
            instance.setCancelable(false);
        }
        // The listener is replaced on every call, even when the cached dialog is reused.
        instance.listener = listener;
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_dialog_tip);
        findViewById(R.id.tip_accept).setOnClickListener(this);
        findViewById(R.id.tip_refuse).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before the null check, so a tap closes the dialog even without a listener. Any
        // view other than accept counts as refusal.
        dismiss();
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.tip_accept) {
            listener.onSuccess(0, "protocol accepted");
        } else {
            listener.onFail(1, "protocol refused");
        }
    }
}
