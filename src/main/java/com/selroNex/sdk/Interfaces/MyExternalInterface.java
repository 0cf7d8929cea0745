/*
 * Gives the host app one entry point, created once and shared through getInstance, for startup,
 * account, payment, sharing, web and lifecycle calls. APPInit runs once per Application, and only
 * in the main process. It reads an asset XML into the static adjustMap, starts Adjust from
 * manifest meta-data and sets up Facebook, xUtils, toasts and SdkInitializer. Most other methods
 * pass their arguments straight to the SdkManager singleton, and the overrides call the
 * MyJavaInterface super method first. SDKInit reads the environment field that APPInit writes, so
 * APPInit has to run before it for that choice to count.
 */
package com.selroNex.sdk.Interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.facebook.FacebookSdk;
import com.selroNex.sdk.Javabean.SdkPayInfo;
import com.selroNex.sdk.Javabean.ShareInfo;
import com.selroNex.sdk.Javabean.UpdateInfo;
import com.selroNex.sdk.Javabean.WebInfo;
import com.selroNex.sdk.R;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.setup.SdkInitializer;
import com.selroNex.sdk.toast.ToastUtil;
import com.selroNex.sdk.toast.view.DefaultToastView;
import com.selroNex.sdk.helpers.BillingManager;
import com.selroNex.sdk.helpers.MyInputMapProvider;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.facade.SdkManager;
import com.selroNex.sdk.listener.BaseListener;
import com.selroNex.sdk.listener.OpenActivityListener;
import com.selroNex.sdk.listener.SDKFloatListener;
import com.selroNex.sdk.listener.SDKInterfaceExitListener;
import com.selroNex.sdk.listener.SDKInterfaceInitListener;
import com.selroNex.sdk.listener.SDKInterfaceLogoutListener;
import com.selroNex.sdk.listener.SDKInterfacePayListener;
import com.selroNex.sdk.listener.SDKInterfaceShareListener;
import com.selroNex.sdk.listener.SDKLoginListener;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.xutils.x;

public class MyExternalInterface extends MyJavaInterface{

	/**
	 * Made on the first getInstance call and handed back on every later call.
	 */
	private static MyExternalInterface mInstance;
	private SDKLoginListener mListener;
	private String TAG = Constants.LOG_TAG;
	/**
	 * Overwritten by APPInit from its boolean. SDKInit passes it to the helper initializer, and
	 * APPInit passes it to initAdjust.
	 */
	String environment = StringDecoder.decode("");
	/**
	 * Static and filled only by readXml. If the asset can't be read or parsed, it keeps its
	 * earlier value, which is null before the first successful read.
	 */
	public static Map<String, String> adjustMap;

	public static MyExternalInterface getInstance(){
		if(mInstance == null) {
			mInstance = new MyExternalInterface();
		}
		return mInstance;
	}
	
	/**
	 * Builds the Adjust config from manifest meta-data: one app token, five numeric secret parts
	 * and an environment entry. Long.parseLong throws NumberFormatException when a part is missing
	 * or not numeric. Nothing in this method catches it, so it reaches APPInit and skips Adjust
	 * and everything APPInit does after it.
	 */
	private void initAdjust(Context context, String environment){
		String appToken = SdkUtils.getMetaData(context, StringDecoder.decode(""));
		Long appSecret1 = Long.parseLong(SdkUtils.getMetaData(context, StringDecoder.decode("")));
		Long appSecret2 = Long.parseLong(SdkUtils.getMetaData(context, StringDecoder.decode("")));
		Long appSecret3 = Long.parseLong(SdkUtils.getMetaData(context, StringDecoder.decode("")));
		Long appSecret4 = Long.parseLong(SdkUtils.getMetaData(context, StringDecoder.decode("")));
		Long appSecret5 = Long.parseLong(SdkUtils.getMetaData(context, StringDecoder.decode("")));
		String env = SdkUtils.getMetaData(context, StringDecoder.decode(""));
		// When the caller passes an empty environment, the manifest entry picks one of two decoded
		// values. Otherwise the caller's value picks one. The result goes only into this local
		// parameter, which hides the field, so the field keeps its old value.
		if(TextUtils.isEmpty(environment)) {
			environment = env.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
		}else {
			environment = StringDecoder.decode("").equals(environment) ? StringDecoder.decode("") : StringDecoder.decode("");
		}
		AdjustConfig config = new AdjustConfig(context, appToken, environment);
		config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
			@Override
			public void onAttributionChanged(AdjustAttribution attribution) {
			}
		});
		
		//五个 appSecret 均不为 0 时才设置
		if(appSecret1 != 0L && appSecret2 != 0L && appSecret3 != 0L
				&& appSecret4 != 0L && appSecret5 != 0L){
			config.setAppSecret(appSecret1, appSecret2, appSecret3, appSecret4, appSecret5);
		}

		// Verbose Adjust logging is set whatever the SdkBuildConfig flags say.
		config.setLogLevel(LogLevel.VERBOSE);
		// Adjust is created, then enabled, and only then are the lifecycle callbacks added that
		// drive its sessions.
		Adjust.onCreate(config);
		Adjust.setEnabled(true);
		((Application) context).registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
	}

	/**
	 * Sends each activity resume and pause to Adjust.onResume and Adjust.onPause, which Adjust
	 * uses for session tracking. Stop events are only logged, and the other events do nothing.
	 */
	private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
			Adjust.onPause();
		}

		@Override
		public void onActivityResumed(Activity activity) {
			Adjust.onResume();
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
			SdkUtils.logDebug(Constants.LOG_TAG, StringDecoder.decode("") + activity);
		}
	}

	/** APP初始化 */
	public void APPInit(Application application, boolean b) {
		// A process whose name differs from the package name, such as a separate service process,
		// returns here, so the SDK starts only in the main process.
		String baseProcess = SdkUtils.getProcessName(application);
		if(!application.getPackageName().equals(baseProcess)) {   //进程防止多次初始化
			return;
		}else {
			ToastUtil.init(application);  //初始化Toast
			// The flag picks one of two decoded environment names and stores it in the field for
			// initAdjust and SDKInit. If the picked value is empty, initAdjust uses the manifest
			// entry instead.
			environment = b ? StringDecoder.decode("") : StringDecoder.decode("");
			// Runs before initAdjust, so adjustMap is filled before Adjust starts.
			readXml(application);
			initAdjust(application, environment);
			FacebookSdk.sdkInitialize(application.getApplicationContext());
			x.Ext.init(application); //xutils3
			ToastUtil.setToastView(new DefaultToastView());
			SdkInitializer.init(application);
		}
	}
	
	/** 帐号管理 */
	public void SDKAccountManage(Activity activity, SDKInterfaceExitListener listener) {
		// Passes the call unchanged to the SdkManager singleton, as the plain wrappers below also
		// do.
		SdkManager.getInstance().accountManage(activity, listener);
	}
	
	/** 实现调用adjust打点功能 */
	public void SDKAdjustPoints(Context context, String eventToken, Map<String, String> eventParams){
		// The event token and parameters go through exactly as given. adjustMap is not used here.
		SdkManager.getInstance().trackEvent(context, eventToken, eventParams);
	}
	
	/** 实现游戏中帐号绑定邮箱功能 */
	public void SDKBindEmail(Activity activity, BaseListener listener) {
		SdkManager.getInstance().bindEmail(activity, listener);
	}
	
	/** 绑定Facebook */
	public void SDKBindFacebook(Activity activity, BaseListener listener) {
		SdkManager.getInstance().bindFacebook(activity, listener);
	}
	
	/** 绑定Twitter */
	public void SDKBindTwitter(Activity activity, BaseListener listener) {
		SdkManager.getInstance().bindTwitter(activity, listener);
	}
	
	/** 提供获取当前语言的方法 */
	public String SDKCurrentLanguage() {
		return SdkManager.getInstance().getCurrentLanguage();
	}
	
	/** Facebook分享 */
	public void SDKFacebookShare(Activity activity, ShareInfo shareInfo, SDKInterfaceShareListener shareListener) {
		SdkManager.getInstance().facebookShare(activity, shareInfo, shareListener);
	}
	
	/** 分享图片功能 */
	public void SDKFacebookSharePicture(Activity activity, ShareInfo shareInfo, Bitmap shareBitmap, SDKInterfaceShareListener shareListener) {
		SdkManager.getInstance().facebookSharePicture(activity, shareInfo, shareBitmap, shareListener);
	}
	
	/** 分享视频到Facebook */
	public void SDKFacebookShareVideo(Activity activity, ShareInfo shareInfo, File videoFile, SDKInterfaceShareListener shareListener) {
		SdkManager.getInstance().facebookShareVideo(activity, shareInfo, videoFile, shareListener);
	}
	
	/** 游戏中悬浮窗点关闭即调用此方法 */
	public void SDKFloatClose(Activity activity, WebInfo webInfo) {
		SdkManager.getInstance().closeFloat(activity, webInfo);
	}
	
	/** 谷歌游戏设置 */
	public void SDKGoogleGameSet(Context context, MyInputMapProvider inputMapProvider) {
		SdkManager.getInstance().googleGameSet(context, inputMapProvider);
	}

	public void SDKGoogleRate(Activity activity, Map<String, String> googleRate){
		SdkManager.getInstance().googleRate(activity, googleRate);
	}
	
	@Override
	public void SDKInit(final Activity activity, String baseUrl, String productId,
			String defaultServerId, SDKInterfaceInitListener listener) {
		// Order matters: the parent setup runs, then preInit, then the helper initializer with the
		// environment from APPInit, then postInit, and last onNewIntent for the launching
		// activity.
		super.SDKInit(activity, baseUrl, productId, defaultServerId, listener);
		SdkManager.getInstance().preInit(activity);
		com.selroNex.sdk.helpers.SdkInitializer.init(activity, baseUrl, productId, defaultServerId, environment, listener);
		SdkManager.getInstance().postInit(activity);
		onNewIntent(activity);
	}
	
	/** 判断是否运行在PC上 */
	public boolean SDKIsPc(Context context) {
		return SdkManager.getInstance().isPc(context);
	}
	@Override
	public void SDKLogin(Activity activity, SDKLoginListener listener) {
		super.SDKLogin(activity, listener);
		// The listener is kept in mListener and is also passed to SdkManager for this login.
		mListener = listener;
		SdkManager.getInstance().login(activity, listener);
	}
	
	@Override
	public void SDKLogout(SDKInterfaceLogoutListener listener, Activity act, String offLineFB) {
		super.SDKLogout(listener, act, offLineFB);
		SdkManager.getInstance().logout(act, listener);
	}

	/** 支付 */
	@Override
	public void SDKPay(final Activity activity, SdkPayInfo payInfo, String payRate) {
		super.SDKPay(activity, payInfo, payRate);
		// When payment is unavailable, the call quietly does nothing and no listener hears about
		// it. The super call above still runs.
		if (SdkUtils.isPayAvailable()) {
			SdkManager.getInstance().pay(activity, payInfo, payRate);
		}
	}
	
	/** 谷歌预评分功能 */
	public void SDKPreRate(Context context, SDKInterfaceInitListener listener){
		SdkManager.getInstance().preRate(context, listener);
	}
	
	/** 查看用户协议 */
	public void SDKProtocol(Activity activity, BaseListener listener) {
		SdkManager.getInstance().showProtocol(activity, listener);
	}
	
	/** 显示游戏中的悬浮窗 */
	public void SDKShowFloat(Activity activity, WebInfo webInfo, SDKFloatListener listener) {
		SdkManager.getInstance().showFloat(activity, webInfo, listener);
	}
	
	/** 传递跳转页面的URL需要显示在WebView上 */
	public void SDKShowWeb(Activity activity, String baseUrl) {
		SdkManager.getInstance().showWeb(activity, baseUrl);
	}
	
	/** 分享链接 */
	public void SDKTWShare(final Activity activity, String content, String hashtags, Uri uri) {
		// Checks by decoded package name whether another app is installed. If it isn't, only a
		// toast is shown.
		if(SdkUtils.isAppInstalled(activity, StringDecoder.decode(""))) {
			SdkManager.getInstance().twitterShare(activity, content, hashtags, uri);
		}else {
			ToastUtil.showToast(R.string.sdk_twitter_not_installed);
		}
	}
	
	/** 网页支付 */
	public void SDKWebPay(Activity activity, UpdateInfo updateInfo) {
		SdkManager.getInstance().webPay(activity, updateInfo);
	}
	
	/** 获取渠道商的商品ID和国家代码，用来查询支付时的价格 */
	public void SDKgetCountryCode(String jsonResult, SDKInterfacePayListener getCodeListener){
		// Goes to BillingManager rather than SdkManager, and the result comes back through
		// getCodeListener.
		BillingManager.getInstance().queryPrice(jsonResult, getCodeListener);
	}
	
	/** 检测更新的方法 */
	public void SDKisOpenActive(Context context, UpdateInfo updateInfo, OpenActivityListener openActivityListener) {
		SdkManager.getInstance().checkOpenActive(context, updateInfo, openActivityListener);
	}
	
	/** 销毁WebView  传递WebView对象 */
	public void destroyWebView(WebView webView) {
		// A null WebView does nothing. Otherwise the view is taken out of its parent before
		// destroy, and a decoded URL is loaded just before it is torn down.
		if (webView != null) {
			webView.clearHistory();
			webView.clearCache(true);
			ViewParent parent = webView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(webView);
			}
			webView.loadUrl(StringDecoder.decode(""));
			webView.destroy();
		}
	}
	
	/** 提供设置日志的方法 */
	public void isStartLog(boolean enabled) {
		// Switches SdkUtils debug logging at runtime.
		SdkUtils.setLogEnabled(enabled);
	}
	
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, BaseListener listener) {
		super.onActivityResult(activity, requestCode, resultCode, data, listener);
		SdkUtils.logDebug(TAG, StringDecoder.decode(""));
		SdkManager.getInstance().onActivityResult(activity, requestCode, resultCode, data, listener);
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		SdkManager.getInstance().onDestroy(activity);
	}

	@Override
	public void onNewIntent(Activity activity) {
		// Adds nothing to the parent call. SDKInit calls it at the end of setup.
		super.onNewIntent(activity);
	}

	@Override
	public void onStart(Activity activity, String gaId) {
		super.onStart(activity, gaId);
		SdkManager.getInstance().onStart(activity);
	}

	@Override
	public void onStop(Activity activity, String gaId) {
		super.onStop(activity, gaId);
		SdkManager.getInstance().onStop(activity);
	}

	public void readXml(Application application) {
		InputStream inStream;
		try {
			// Opens the asset XML by a decoded name and turns it into a string map. Any failure is
			// printed and swallowed, so APPInit goes on without the map.
			inStream = application.getAssets().open(StringDecoder.decode(""));
			adjustMap = SdkUtils.parseXmlToMap(inStream);
			SdkUtils.logDebug(TAG, StringDecoder.decode("") + adjustMap.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
