/*
 * Shows one shared dialog with three tagged controls: one opens a link, one either calls the SDK
 * listener or opens a help link depending on the app id, and one closes it. getInstance reuses the
 * static dialog while the context stays the same and replaces its data and listener on every call.
 * The links are read from static fields of WebInfo; the instance field is only checked for null.
 */
package com.selroNex.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;

import com.selroNex.sdk.Javabean.WebInfo;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.DeviceUtils;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.listener.SDKFloatListener;

public class WebInfoDialog extends Dialog implements OnClickListener {
	private final String logTag = Constants.LOG_TAG;
	private static WebInfoDialog instance = null;
	private Context context = null;
	private WebInfo webInfo = null;
	private SDKFloatListener listener;
	/**
	 * Read once when the dialog is built, so a later change to SdkInitializer.appId is not seen by
	 * an instance that is being reused.
	 */
	private String appId = SdkInitializer.appId;

	private WebInfoDialog(Context context, WebInfo webInfo, SDKFloatListener listener) {
		super(context, DeviceUtils.findStyleId(context, StringDecoder.decode("")));
		this.context = context;
		this.webInfo = webInfo;
		this.listener = listener;
	}

	public static WebInfoDialog getInstance(Context context, WebInfo webInfo, SDKFloatListener listener) {
		// Contexts are compared by identity; a different context builds a new dialog, while the
		// same one reuses it, so onCreate and its click wiring happen only once per instance.
		if (instance == null || instance.context != context) {
			instance = new WebInfoDialog(context, webInfo, listener);
			instance.setCanceledOnTouchOutside(true);
			instance.setCancelable(true);
		}
		instance.webInfo = webInfo;
		instance.listener = listener;
		return instance;
	}
	
	@Override
	public void onClick(View v) {
		// 打开网页
		if (v.getTag().equals(StringDecoder.decode(""))) {
			if (webInfo != null && !TextUtils.isEmpty(WebInfo.link)) {
				openUrl(WebInfo.link);
			} else {
				SdkUtils.log(logTag, StringDecoder.decode(""));
			}
		} else if (v.getTag().equals(StringDecoder.decode(""))) {
			// When appId equals the decoded constant the listener's onClick is called instead of
			// opening a page, so in that case a non-null listener must have been passed.
			if (appId.equals(StringDecoder.decode(""))) {
				listener.onClick();
			} else {
				// 打开网页
				if (webInfo != null && !TextUtils.isEmpty(WebInfo.aiHelpLink)) {
					openUrl(WebInfo.aiHelpLink);
				} else {
					SdkUtils.log(logTag, StringDecoder.decode(""));
				}	
			}	
		} else if (v.getTag().equals(StringDecoder.decode(""))) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		View contentView = LayoutInflater.from(getContext()).inflate(DeviceUtils.findLayoutId(getContext(), StringDecoder.decode("")), null);
		setContentView(contentView, new LinearLayout.LayoutParams(DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode("")),
				DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode(""))));
		contentView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
		contentView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
		contentView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
	}
	
	public void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent it = new Intent(StringDecoder.decode(""), uri);
		// FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity, and
		// Android requires this flag when an activity is started from such a context.
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
}
