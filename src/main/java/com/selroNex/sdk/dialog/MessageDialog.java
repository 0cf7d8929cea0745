/*
 * General prompt dialog with a title, content text, and submit and cancel buttons. Constructors
 * and the chained setters only store the text and the listener. onCreate inflates the layout, and
 * initViews copies the stored values into the views once, so setters must run before the dialog is
 * first shown. Button clicks go to onClick, which either dismisses the dialog or reports the
 * choice to ConfirmListener.
 */
package com.selroNex.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selroNex.sdk.R;

/**
 * 通用提示dialog
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView contentView;
    private CharSequence contentText;
    private TextView titleView;
    private TextView submitView;
    private CharSequence submitText;
    private TextView cancelView;
    private String titleText;
    private String cancelText;
    private ConfirmListener listener;

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MessageDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public MessageDialog setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public MessageDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public MessageDialog(Context context, String warningInfo) {
        super(context, R.style.dialog);
        this.context = context;
        this.contentText = warningInfo;
    }

    public MessageDialog(Context context, int theme, String warningInfo) {
        super(context, theme);
        this.context = context;
        this.contentText = warningInfo;
    }

    public MessageDialog(Context context, int theme, CharSequence warningInfo, ConfirmListener listener) {
        super(context, theme);
        this.context = context;
        this.contentText = warningInfo;
        this.listener = listener;
    }

    /**
     * The contentView passed here is replaced by the layout's own view in initViews.
     */
    public MessageDialog(Context context, int theme, TextView contentView, CharSequence warningInfo, ConfirmListener listener) {
        super(context, theme);
        this.context = context;
        this.contentView = contentView;
        this.contentText = warningInfo;
        this.listener = listener;
    }

    protected MessageDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Built without a listener, either button just closes the dialog.
        if (listener == null) {
            dismiss();
        }
        // With a listener set, the dialog stays open and the listener decides what happens. The
        // submit id reports true, and any other clicked view, here the cancel button, reports
        // false.
        if (view.getId() == R.id.submit) {
            if (listener != null) {
                listener.onResult(this, true);
            }
        } else {
            if (listener != null) {
                listener.onResult(this, false);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_dialog_commom);
        // Touches outside do not close the dialog, but the back key still cancels it, because
        // cancelable is left at its default.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        contentView = findViewById(R.id.content);
        titleView = findViewById(R.id.title);
        submitView = findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        // The content is set unconditionally, so a dialog built without warning text shows empty
        // content.
        contentView.setText(contentText);
        // Empty submit, cancel or title text keeps the layout's default text.
        if (!TextUtils.isEmpty(submitText)) {
            submitView.setText(submitText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
    }

    /**
     * Receives the dialog itself, so the listener can dismiss it after handling the choice.
     */
    public interface ConfirmListener {
        void onResult(Dialog dialog, boolean confirm);
    }
}
