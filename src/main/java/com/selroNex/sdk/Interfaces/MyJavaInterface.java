/*
 * Defines the SDK's public entry points for init, login, logout, payment, and the host activity's
 * lifecycle and result callbacks. Each method here only writes its own name to the debug log
 * through SdkUtils.logDebug, so nothing is printed while logging is off. None of the listeners
 * passed in is ever called. onNewIntent is the only method that does not even log.
 */
package com.selroNex.sdk.Interfaces;

import android.app.Activity;
import android.content.Intent;

import com.selroNex.sdk.Javabean.SdkPayInfo;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.listener.BaseListener;
import com.selroNex.sdk.listener.SDKInterfaceInitListener;
import com.selroNex.sdk.listener.SDKInterfaceLogoutListener;
import com.selroNex.sdk.listener.SDKLoginListener;

/**
 * 对外接口的基类：默认入口只记录日志，子类在调用 super 之后完成实际工作
 */
public class MyJavaInterface {

	public void SDKInit(Activity activity, String baseUrl, String productId,
			String defaultServerId, SDKInterfaceInitListener listener) {
		SdkUtils.logDebug(Constants.LOG_TAG, "SDKInit");
	}

	public void SDKLogin(Activity activity, SDKLoginListener listener) {
		SdkUtils.logDebug(Constants.LOG_TAG, "SDKLogin");
	}

	public void SDKLogout(SDKInterfaceLogoutListener listener, Activity act, String offLineFB) {
		SdkUtils.logDebug(Constants.LOG_TAG, "SDKLogout");
	}

	public void SDKPay(Activity activity, SdkPayInfo payInfo, String payRate) {
		SdkUtils.logDebug(Constants.LOG_TAG, "SDKPay");
	}

	/**
	 * For example, request code 100 with RESULT_OK (-1) logs "onActivityResult 100 -1". The intent
	 * and the listener are ignored.
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, BaseListener listener) {
		SdkUtils.logDebug(Constants.LOG_TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void onDestroy(Activity activity) {
		SdkUtils.logDebug(Constants.LOG_TAG, "onDestroy");
	}

	public void onNewIntent(Activity activity) {
	}

	public void onStart(Activity activity, String gaId) {
		SdkUtils.logDebug(Constants.LOG_TAG, "onStart");
	}

	public void onStop(Activity activity, String gaId) {
		SdkUtils.logDebug(Constants.LOG_TAG, "onStop");
	}
}
