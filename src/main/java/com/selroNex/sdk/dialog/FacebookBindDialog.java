/*
 * Shows a dialog that lets an SDK user link a Facebook account. getInstance keeps one cached
 * dialog, onCreate builds the view and sends its three tagged views to onClick, and onStart
 * reloads the name and bind state from preferences each time the dialog shows. Tapping bind runs a
 * Facebook login through FacebookHelper; on success the token and user id go into preferences, the
 * dialog closes and submitBind posts a signed request. The server's status code then decides
 * whether the bound state is stored, which toast appears and which BaseListener method fires.
 */
package com.selroNex.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.selroNex.sdk.R;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.DeviceUtils;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.helpers.FacebookHelper;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.listener.BaseListener;
import com.selroNex.sdk.toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FacebookBindDialog extends Dialog implements View.OnClickListener {

	/**
	 * Single cached dialog; getInstance replaces it whenever a different activity asks, so it only
	 * holds the most recent caller's dialog.
	 */
	private static FacebookBindDialog instance;
	private final String logTag = Constants.LOG_TAG;
	
	private Context appContext = null;
	private Activity activity = null;
	
	/**
	 * Copied from SdkInitializer when the dialog is built; submitBind copies them again so each
	 * request uses the values current at send time.
	 */
	private String appSecret = SdkInitializer.appSecret;
	private String signKey = SdkInitializer.appKey;
	private String appId = SdkInitializer.appId;
	
	private TextView nameView;
	private TextView statusView;
	
	private FacebookHelper facebookHelper = FacebookHelper.getInstance();
	
	private Button bindButton;
	private View contentView;
	/**
	 * Filled by the login callbacks and by submitBind; they stay on the cached instance between
	 * binds.
	 */
	String userId = "",accessToken="",userName = "",openId = "",deviceId = "";
	/**
	 * Rebuilt on every submitBind; the insertion order of params fixes the order in which pairs
	 * enter the signature.
	 */
	Map<String, String> params;
	List<String> keys;

	/**
	 * Private so callers go through getInstance; the theme is looked up by name, and the
	 * application context is kept alongside the activity.
	 */
	private FacebookBindDialog(final Activity activity) {
		super(activity, DeviceUtils.findStyleId(activity, StringDecoder.decode("")));

		appContext = activity.getApplicationContext();
		this.activity = activity;
	}	

	/**
	 * Dispatches on the view's tag rather than its id: the first tag starts Facebook login on the
	 * bind button, the second closes ExitDialog and this dialog together, the third closes only
	 * this dialog, and a tag matching none does nothing.
	 */
	@Override
	public void onClick(View v) {
		// Only binding needs the network; the close buttons work offline.
		if (SdkUtils.isNetworkAvailable() || !v.getTag().equals(StringDecoder.decode(""))) {
			if (v.getTag().equals(StringDecoder.decode(""))) {
				// The listener passed here ignores both results, so the user hears about the
				// outcome only through the toasts in submitBind.
				loginFacebookWithButton(bindButton,new BaseListener() {

					@Override
					public void onSuccess(int code, String message) {
						
					}

					@Override
					public void onFail(int code, String message) {
						
					}
					
				});
			} else if (v.getTag().equals(StringDecoder.decode(""))) {
				if (activity != null && !activity.isFinishing())
					activity.runOnUiThread(new Runnable() {
						public void run() {
							ExitDialog.getInstance(activity).dismiss();
							dismiss();
						}
					});
			} else if (v.getTag().equals(StringDecoder.decode(""))) {
				if (activity != null && !activity.isFinishing())
					activity.runOnUiThread(new Runnable() {
						public void run() {
							dismiss();
						}
					});
			}
		} else {
			ToastUtil.showToast(R.string.sdk_network_fail);
		}
		
	}


	/**
	 * Views are found by tag, and the width and height come from two named dimension resources;
	 * onClick tells the three registered views apart by those same tags.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// No Title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the layout parameters passed to setContentView decide the
        // dialog's size.
        contentView = LayoutInflater.from(getContext()).inflate(DeviceUtils.findLayoutId(getContext(),StringDecoder.decode("")), null);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
        		DeviceUtils.getDimensionPixelSize(getContext(),StringDecoder.decode("")),
        		DeviceUtils.getDimensionPixelSize(getContext(),StringDecoder.decode(""))
        );

        setContentView(contentView, params); 
        
        nameView = contentView.findViewWithTag(StringDecoder.decode(""));
        statusView = contentView.findViewWithTag(StringDecoder.decode(""));
        
        bindButton = contentView.findViewWithTag(StringDecoder.decode(""));
        bindButton.setOnClickListener(this);
        contentView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
        
        contentView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
	}
	
	
	/**
	 * Runs every time the dialog is shown, so a bind saved by submitBind appears the next time it
	 * opens. Two stored states are recognised: unbound leaves the button enabled with the bind
	 * label, bound swaps its background and stops clicks; any other stored value leaves the button
	 * as the layout made it.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		String accountName =(String) PrefsUtil.get(activity, StringDecoder.decode(""), "");
		if (!TextUtils.isEmpty(accountName)) {
			nameView.setText(accountName);
		}
		
		String bindStatus =(String) PrefsUtil.get(activity, StringDecoder.decode(""), "");
		if (bindStatus.equals(StringDecoder.decode(""))) {
			statusView.setText(R.string.sdk_no_bind);
			bindButton.setBackgroundResource(R.drawable.sdk_button_selector);
			bindButton.setText(R.string.sdk_fb_bind);
			bindButton.setClickable(true);
		} else if (bindStatus.equals(StringDecoder.decode(""))) {
			statusView.setText(R.string.sdk_has_bind);
			bindButton.setBackgroundResource(R.drawable.sdk_btn_no_bg);
			bindButton.setText(R.string.sdk_has_bind);
			bindButton.setClickable(false);
		}
	}
	
	
	/**
	 * Returns the cached dialog when it belongs to the same activity; otherwise builds a new one
	 * that cannot be closed by touching outside. The old instance is replaced, not dismissed.
	 */
	public static FacebookBindDialog getInstance(Activity activity) {
		if (instance == null || instance.activity != activity) {
			instance = new FacebookBindDialog(activity);
			instance.setCanceledOnTouchOutside(false);
		}
		
		return instance;
	}
	
	/**
	 * Same flow as loginFacebookWithButton, but login starts through FacebookHelper.login instead
	 * of a login button.
	 */
	public void loginFacebook(final BaseListener listener) {
		SdkUtils.log(logTag, StringDecoder.decode(""));
		
		facebookHelper.login(activity, new FacebookCallback<LoginResult>() {

			@Override
			public void onSuccess(LoginResult result) {
				SdkUtils.log(logTag, StringDecoder.decode(""));
				
				if (result != null) {
					// Token and user id are read from the SDK's current access token rather than
					// from the result, and saved to preferences before binding starts.
					AccessToken accessToken = AccessToken.getCurrentAccessToken();
					FacebookBindDialog.this.accessToken = accessToken.getToken();
					userId = accessToken.getUserId();
					
					PrefsUtil.put(activity, StringDecoder.decode(""), FacebookBindDialog.this.accessToken);
					PrefsUtil.put(activity, StringDecoder.decode(""), userId);					
					
					// The dialog closes before the bind request goes out, so the server's answer
					// is shown only through toasts.
					if (activity != null && !activity.isFinishing())
						activity.runOnUiThread(new Runnable() {
							public void run() {
								dismiss();
							}
						});
					
					// submit bind
					submitBind(listener);
					
					
					SdkUtils.log(logTag, StringDecoder.decode(""));
					SdkUtils.log(logTag, StringDecoder.decode("") + userId);
					
					// Only the permissions granted in this login are logged.
					Set<String> permissions = result.getRecentlyGrantedPermissions();
					for (String permission : permissions) {
						SdkUtils.log(logTag, StringDecoder.decode("") + permission);
					}
				}
			}

			@Override
			public void onCancel() {
				SdkUtils.log(logTag, StringDecoder.decode(""));
			}

			@Override
			public void onError(FacebookException error) {
				SdkUtils.log(logTag, StringDecoder.decode("") + error);
			}
        });
	}
	
	
	/**
	 * Hands the given button and the callback to FacebookHelper.loginWithButton; on success it
	 * stores the token and user id, closes the dialog and calls submitBind, just as loginFacebook
	 * does. Cancel and error are only logged, and the listener is not called for them.
	 */
	public void loginFacebookWithButton(Button facebookLoginButton,final BaseListener listener) {
		SdkUtils.log(logTag, StringDecoder.decode(""));
		
		facebookHelper.loginWithButton(facebookLoginButton, activity, new FacebookCallback<LoginResult>() {

			@Override
			public void onSuccess(LoginResult result) {
				SdkUtils.log(logTag, StringDecoder.decode(""));
				
				if (result != null) {
					AccessToken accessToken = AccessToken.getCurrentAccessToken();
					FacebookBindDialog.this.accessToken = accessToken.getToken();
					userId = accessToken.getUserId();
					
					PrefsUtil.put(activity, StringDecoder.decode(""), FacebookBindDialog.this.accessToken);
					PrefsUtil.put(activity, StringDecoder.decode(""), userId);					
					
					if (activity != null && !activity.isFinishing())
						activity.runOnUiThread(new Runnable() {
							public void run() {
								dismiss();
							}
						});
					
					// submit bind
					submitBind(listener);
					
					
					SdkUtils.log(logTag, StringDecoder.decode(""));
					SdkUtils.log(logTag, StringDecoder.decode("") + userId);
					
					Set<String> permissions = result.getRecentlyGrantedPermissions();
					for (String permission : permissions) {
						SdkUtils.log(logTag, StringDecoder.decode("") + permission);
					}
				}
			}

			@Override
			public void onCancel() {
				SdkUtils.log(logTag, StringDecoder.decode(""));
			}

			@Override
			public void onError(FacebookException error) {
				SdkUtils.log(logTag, StringDecoder.decode("") + error);
			}
        });
	}
	
	/**
	 * Builds and posts the bind request to the URL held in SdkInitializer.purchaseKey. The user
	 * name, open id and two session values come from preferences, with missing entries becoming
	 * empty strings, and the device id and SDK token are read fresh on each call.
	 */
	public void submitBind(final BaseListener listener) {
		
		String bindUrl = SdkInitializer.purchaseKey;
		appSecret = SdkInitializer.appSecret;
		signKey = SdkInitializer.appKey;
		appId = SdkInitializer.appId;
		userName = (String)PrefsUtil.get(activity, StringDecoder.decode(""), "");
		openId = (String)PrefsUtil.get(activity, StringDecoder.decode(""), "");
		deviceId = SdkUtils.getDeviceId(activity);
		String session1 =(String)PrefsUtil.get(activity, StringDecoder.decode(""), "");
		String session2 = (String)PrefsUtil.get(activity, StringDecoder.decode(""), "");
		params = new LinkedHashMap<String,String>();
		params.put(StringDecoder.decode(""), appId);
		params.put(StringDecoder.decode(""), userName);
		params.put(StringDecoder.decode(""), appSecret);
		params.put(StringDecoder.decode(""), deviceId);
		params.put(StringDecoder.decode(""), session1);
		params.put(StringDecoder.decode(""), session2);
		params.put(StringDecoder.decode(""), openId);

		keys = new ArrayList<String>();
		for (String key : params.keySet()) {
			keys.add(key);
		}
		// The signature joins each key, a separator, its value and a second separator in map
		// order, appends signKey and hashes the result with md5; for entries a→1 then b→2 the
		// input is a, sep, 1, sep, b, sep, 2, sep, signKey. Changing the order or the set of
		// entries changes the hash.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < keys.size(); i++) {
			String param = keys.get(i);
			sb.append(param + StringDecoder.decode("") + params.get(param) + StringDecoder.decode(""));
		}
		String signStr = sb.toString() + signKey;
		signStr = DeviceUtils.md5(signStr);
		
		SdkUtils.log(logTag, StringDecoder.decode("") + sb.toString());

		String token = SdkUtils.getSdkToken(activity);
		
		// The body repeats the seven signed values in the same order, then adds the signature and
		// the token, which are not part of the signed string.
		RequestParams rParams = new RequestParams(bindUrl);
        //添加header头信息
		rParams.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
		rParams.addBodyParameter(StringDecoder.decode(""), appId);
		rParams.addBodyParameter(StringDecoder.decode(""), userName);
		rParams.addBodyParameter(StringDecoder.decode(""), appSecret);
		rParams.addBodyParameter(StringDecoder.decode(""), deviceId);
		rParams.addBodyParameter(StringDecoder.decode(""), session1);
		rParams.addBodyParameter(StringDecoder.decode(""), session2);
		rParams.addBodyParameter(StringDecoder.decode(""), openId);
		rParams.addBodyParameter(StringDecoder.decode(""), signStr);
		rParams.addBodyParameter(StringDecoder.decode(""), token);
		x.http().post(rParams, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				SdkUtils.log(logTag, StringDecoder.decode("") + ex.toString());
				ToastUtil.showToast(activity.getString(R.string.sdk_network_fail)+ StringDecoder.decode("") + ex.toString());
			}
			@Override
			public void onFinished() {
			}

			// Status 0 saves the bound state, reports success and, if ExitDialog is showing,
			// closes it and this dialog. Codes 100103 to 100107 each fail with their own toast;
			// any other code fails without a toast. Every failure passes -1 and the full response
			// text.
			@Override
			public void onSuccess(String result) {
				SdkUtils.log(logTag, StringDecoder.decode("") + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					// A non-JSON reply, a missing status or a status that is not an Integer throws
					// here and lands in the catch below, which shows a toast but never calls the
					// listener.
					int status = (Integer) jsonObject.get(StringDecoder.decode(""));
					SdkUtils.log(logTag, StringDecoder.decode("") + status);
					if (status == 0) {
						PrefsUtil.put(activity, StringDecoder.decode(""), StringDecoder.decode(""));
						listener.onSuccess(0, StringDecoder.decode(""));

						// This dialog's dismiss is posted to the UI thread, while ExitDialog is
						// dismissed directly from the callback.
						if (ExitDialog.getInstance(activity) != null &&ExitDialog.getInstance(activity).isShowing()) {
							if (activity != null && !activity.isFinishing())
								activity.runOnUiThread(new Runnable() {
									public void run() {
										dismiss();
									}
								});
							
							ExitDialog.getInstance(activity).dismiss();
						}
						ToastUtil.showToast(R.string.sdk_FBBindSuccess);
					} else if(status == 100103) {
						listener.onFail(-1, result);
						ToastUtil.showToast(R.string.code100103_sdk_user_dot_exist);
					} else if(status == 100104) {
						listener.onFail(-1, result);
						ToastUtil.showToast(R.string.code100104_sdk_user_isBindFB);
					} else if(status == 100105) {
						listener.onFail(-1, result);
						ToastUtil.showToast(R.string.code100105_sdk_user_bindFBfaile);
					} else if(status == 100106) {
						listener.onFail(-1, result);
						ToastUtil.showToast(R.string.code100106_sdk_user_invalidFB);
					} else if(status == 100107) {
						listener.onFail(-1, result);
						ToastUtil.showToast(R.string.code100107_sdk_user_FBIDHasBind);
					} else {
						listener.onFail(-1, result);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showToast(activity.getString(R.string.sdk_network_fail)+ StringDecoder.decode("") + e.toString());
				} 
			}

		});
	}
	
}
