/*
 * Shows the page whose URL comes from an intent extra, in a WebView built in code and added to a
 * layout container, with a close button found by its view tag. onCreate chooses between a loading
 * dialog and portrait lock from substrings of the URL. onPageFinished closes the dialog. URLs
 * without either decoded prefix go to other apps. The WebPayBridge JavaScript object is kept only
 * on pages whose host matches the starting URL. onDestroy detaches, disables and destroys the
 * WebView.
 */
package com.selroNex.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.DeviceUtils;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.analytics.WebPayBridge;
import com.selroNex.sdk.dialog.LoadingDialog;

public class ShowWebActivity extends Activity implements View.OnClickListener {
	private View rootView;
	private ImageView closeButton;
	private FrameLayout container;
	/**
	 * Replaced in onCreate by the intent extra. It also serves as the reference host for adding or
	 * removing the bridge.
	 */
	private String url = "";
	private String tag = Constants.LOG_TAG;
	private String dialogTitle;
	private ProgressDialog progressDialog;
	private WebView webView;
	private WebPayBridge jsBridge;

	@Override
	public void onClick(View view) {
		if (view.getTag().equals(StringDecoder.decode(""))) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout is found by name at runtime through DeviceUtils, not through a generated
		// constant, and is inflated without a parent.
		rootView = LayoutInflater.from(getApplicationContext()).inflate(DeviceUtils.findLayoutId(getApplicationContext(), StringDecoder.decode(""))	,null);
		setContentView(rootView);
		setFinishOnTouchOutside(false);
		container = findViewById(R.id.webview_contain);
		url = getIntent().getStringExtra(StringDecoder.decode(""));
		SdkUtils.logDebug(tag, StringDecoder.decode("") + url);
		closeButton = rootView.findViewWithTag(StringDecoder.decode(""));
		closeButton.setOnClickListener(this);

		String loadingContent = getString(R.string.sdk_loading);
		dialogTitle = getString(R.string.sdk_Tips);
		// Three cases come from the URL. Both markers present hides the close button and shows the
		// cancelable loading dialog. One marker alone locks portrait and shows no dialog. Anything
		// else shows the plain loading message.
		if(url.contains(StringDecoder.decode("")) && url.contains(StringDecoder.decode(""))){
			closeButton.setVisibility(View.INVISIBLE);  //关闭显示
			LoadingDialog.showLoadingCancelable(this, loadingContent, true);
		}else if(url.contains(StringDecoder.decode(""))){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			LoadingDialog.showLoadingMessage(this, loadingContent);
		}
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onDestroy() {
		// Detaches the view, turns JavaScript off and destroys the view before super.onDestroy.
		// The field is cleared so nothing touches a destroyed view.
		if(webView != null){
			webView.clearHistory();
			webView.clearCache(true);
			ViewParent parent = webView.getParent();
			if(parent != null){
				((ViewGroup)parent).removeView(webView);
			}
			webView.getSettings().setJavaScriptEnabled(false);
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through web history while there is any, and closes the activity only at the
		// first page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebView() {
		webView = new WebView(this);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// File access is off. Pinch zoom stays on through the built-in controls, while the
		// on-screen zoom buttons stay hidden.
		webSettings.setAllowFileAccess(false);
		webSettings.setSupportZoom(true);  
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webSettings.setDisplayZoomControls(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setDatabaseEnabled(true);   
		webSettings.setDomStorageEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT );

		jsBridge = new WebPayBridge(this, webView);
		webView.addJavascriptInterface(jsBridge, StringDecoder.decode(""));
		container.addView(webView);
		
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LoadingDialog.dismissLoading();
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			
			@TargetApi(Build.VERSION_CODES.M)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// This overload is called only on API 24 and up, so the branch for API 21 and up
				// is the one that runs.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				String webUrl = request.getUrl().toString();
				if(webUrl == null) return false; 
				try{
					// A URL with neither decoded prefix is handed to whatever app handles the
					// decoded intent action. If startActivity throws, for example when no app can
					// handle it, true is still returned so the WebView doesn't load the URL.
					if(!webUrl.startsWith(StringDecoder.decode("")) && !webUrl.startsWith(StringDecoder.decode(""))){
						Intent intent= new Intent(StringDecoder.decode(""),Uri.parse(webUrl));
						startActivity(intent);
						return true;
					}
				}catch(Exception e){
					return true; 
				}
				// Only pages on the host that this activity was opened with get the JavaScript bridge.
				if (TextUtils.equals(Uri.parse(webUrl).getHost(), Uri.parse(url).getHost())) {
					view.addJavascriptInterface(jsBridge, StringDecoder.decode(""));
				} else {
					view.removeJavascriptInterface(StringDecoder.decode(""));
				}
				// Returning true cancels the WebView's own navigation, so the page is loaded here
				// by hand after the bridge has been checked.
				view.loadUrl(webUrl);
				}else{
					 view.loadUrl(request.toString());
				}
				return true; 
			}
		});
		
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
				AlertDialog.Builder builder = new AlertDialog.Builder(ShowWebActivity.this);
				builder.setTitle(dialogTitle);
				builder.setMessage(message);
				builder.setPositiveButton(android.R.string.ok,new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});
				builder.create().show();
				return true;
			}
		}); 
		// Loading starts only after both clients are set, so the first page's onPageFinished
		// closes the loading dialog.
		webView.loadUrl(url);
	}
}
