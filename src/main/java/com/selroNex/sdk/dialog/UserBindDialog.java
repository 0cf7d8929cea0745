/*
 * Shows a single shared, untitled dialog where the user enters an email, a password and its
 * confirmation, then posts them to the bind URL from SdkInitializer. The static factory methods
 * keep one instance per activity, rebuilding it when the activity changes and otherwise updating
 * its listener or pending URL action. onCreate finds the widgets by decoded tags and sends every
 * click to onClick, which branches on the clicked view's tag, and onStart resets the inputs from
 * saved preferences. submitBinding builds an MD5-signed request, and its callback stores the
 * email, closes this dialog and the exit dialog, notifies the listener and may open the pending
 * URL.
 */
package com.selroNex.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selroNex.sdk.R;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.DeviceUtils;
import com.selroNex.sdk.analytics.InputValidator;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.listener.BaseListener;
import com.selroNex.sdk.toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserBindDialog extends Dialog implements View.OnClickListener {
	/**
	 * Shared dialog handed out by the getInstance methods; dismiss releases it so a later call
	 * builds a fresh one.
	 */
	private static UserBindDialog instance = null;
	private final String logTag = Constants.LOG_TAG;
	private Context appContext = null;
	private Activity activity = null;
	/**
	 * deviceId, keys and params are refilled by every submitBinding call; keys copies the map's
	 * key order for building the signature.
	 */
	String deviceId = "";
	List<String> keys;
	Map<String, String> params;
	/**
	 * Both toggle flags start false, matching password fields that hide their text; onClick flips
	 * each one on its own.
	 */
	private boolean passwordVisible = false;
	private boolean confirmPasswordVisible = false;
	private View contentView;
	private BaseListener listener = null;
	private String pendingAction = "";// 待执行操作标记
	private String actionUrl = "";    // 待打开的URL地址
	
	private EditText emailInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	private Button submitButton;
	private ImageView passwordToggle;
	private ImageView confirmPasswordToggle;
			
	/**
	 * Each constructor applies a style looked up by name and keeps two contexts: the application
	 * context for preferences and error handling, and the activity for UI-thread work and starting
	 * intents.
	 */
	private UserBindDialog(Activity context) {
		super (context, DeviceUtils.findStyleId(context, StringDecoder.decode("")));
		appContext = context.getApplicationContext();
		activity = context;
	}

	/**
	 * The URL and action stored here are read by the success callback to decide whether to open
	 * the URL after binding.
	 */
	private UserBindDialog(Activity context , String url , String action) {
		super (context, DeviceUtils.findStyleId(context, StringDecoder.decode("")));
		appContext = context.getApplicationContext();
		activity = context;
		pendingAction = action;
		actionUrl = url;
	}

	private UserBindDialog(Activity context, BaseListener listener) {
		super (context, DeviceUtils.findStyleId(context, StringDecoder.decode("")));
		appContext = context.getApplicationContext();
		activity = context;
		this.listener = listener;
	}

	@Override
	public void dismiss(){
		try{
			if(activity != null ) {
				if(!activity.isFinishing()){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (instance != null) {
								instance = null;
							}
						}
					});
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		// The identity check means dismissing an older dialog does not clear the reference at this
		// point when it already names another instance.
		if (instance == this) {
			instance = null;
		}
		super.dismiss();
	}
	
	@Override
	public void onClick(View v) {
		// Only submitting needs the network; closing and the password toggles work offline.
		if(SdkUtils.isNetworkAvailable() || !v.getTag().equals(StringDecoder.decode(""))) {
			// Submit branch: the email is trimmed but both passwords are compared exactly as
			// typed, so "abc" and "abc " count as a mismatch.
			if(v.getTag().equals(StringDecoder.decode(""))) {
				String email = emailInput.getText().toString().trim();
				String password = passwordInput.getText().toString();
				String confirmPassword = confirmPasswordInput.getText().toString();
				
				// 验证输入
				boolean isEmailValid = !TextUtils.isEmpty(email);
				boolean isPasswordValid = InputValidator.isValidPassword(password);
				boolean isConfirmPasswordValid = password.equals(confirmPassword);
				
				// Errors are reported one at a time, in email, password, confirmation order, so a
				// user with two bad fields sees only the first message.
				if(isEmailValid && isPasswordValid && isConfirmPasswordValid) {
					submitBinding(email, password);
				} else {
					// 显示具体的错误信息
					if(!isEmailValid) {
						ToastUtil.showToast(R.string.sdk_text_email_error);
					} else if(!isPasswordValid) {
						ToastUtil.showToast(R.string.register_user_pwd_error);
					} else if(!isConfirmPasswordValid) {
						// 确认密码不一致
						ToastUtil.showToast(R.string.text_confirm_password_error);
					}
				}
			} else if(v.getTag().equals(StringDecoder.decode(""))) {
				// Close branch: reports failure code 1 to the listener before closing; the dismiss
				// is posted to the UI thread and skipped once the activity is finishing.
				if(listener != null){
					listener.onFail(1, StringDecoder.decode(""));
				}
				if(activity != null ) {
					if(!activity.isFinishing()){
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dismiss();
							}
						});
					}
				}
			} else if(v.getTag().equals(StringDecoder.decode(""))) {
				// 通知失败，并关闭退出对话框与当前对话框
				if(listener != null){
					listener.onFail(1, StringDecoder.decode(""));
				}
				// The exit dialog is dismissed at once on the calling thread, while this dialog's
				// own dismiss is posted to the UI thread.
				ExitDialog.getInstance(activity).dismiss();
				if(activity != null ) {
					if(!activity.isFinishing()){
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dismiss();
							}
						});
					}
				}
			} else if(v.getTag().equals(StringDecoder.decode(""))) {
				// 不处理
			} else if(v.getTag().equals(StringDecoder.decode(""))) {
				try{
					// Keeps the icon's selected state in step with passwordVisible;
					// HideReturnsTransformationMethod shows the typed characters plainly.
					if(!passwordVisible) {
						passwordToggle.setSelected(true);
						passwordVisible = true;
						// 显示密码
						passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					} else {
						passwordToggle.setSelected(false);
						passwordVisible = false;
						// 隐藏密码
						passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			} else if(v.getTag().equals(StringDecoder.decode(""))) {
				try{
					// Same toggle for the confirmation field, with its own flag, so the two fields
					// can be shown or hidden independently.
					if(!confirmPasswordVisible) {
						confirmPasswordToggle.setSelected(true);
						confirmPasswordVisible = true;
						// 显示确认密码
						confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					} else {
						confirmPasswordToggle.setSelected(false);
						confirmPasswordVisible = false;
						// 隐藏确认密码
						confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		} else {
			// Reached only when no network is available and the clicked tag equals the one the
			// submit branch checks.
			ToastUtil.showToast(R.string.sdk_network_fail);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws because content
		// has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout and the dialog's width and height are resolved by resource name at runtime
		// through DeviceUtils rather than through generated R ids.
		contentView = LayoutInflater.from(getContext()).inflate(DeviceUtils.findLayoutId(getContext(), StringDecoder.decode("")), null);
		setContentView(contentView, new LinearLayout.LayoutParams(DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode("")), DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode(""))));
		
		// 获取视图引用
		emailInput = contentView.findViewWithTag(StringDecoder.decode(""));
		passwordInput = contentView.findViewWithTag(StringDecoder.decode(""));
		confirmPasswordInput = contentView.findViewWithTag(StringDecoder.decode(""));
		submitButton = contentView.findViewWithTag(StringDecoder.decode(""));
		
		// 设置监听器
		submitButton.setOnClickListener(this);
		// This and the last tagged view get click handling without a stored field; onClick tells
		// them apart only by tag.
		contentView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
		
		// 密码显示切换
		passwordToggle = contentView.findViewWithTag(StringDecoder.decode(""));
		passwordToggle.setOnClickListener(this);
		
		// 确认密码显示切换
		confirmPasswordToggle = contentView.findViewWithTag(StringDecoder.decode(""));
		confirmPasswordToggle.setOnClickListener(this);
		
		contentView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// 读取本地保存的值，按绑定状态重置输入框和按钮
		String savedInfo = (String) PrefsUtil.get(activity, StringDecoder.decode(""), "");
		String savedDetail = (String) PrefsUtil.get(activity, StringDecoder.decode(""), "");
		String bindState = (String) PrefsUtil.get(activity, StringDecoder.decode(""), "");
		// When the saved bind state equals the decoded marker or is empty, the email field is
		// cleared and enabled and the submit button restored; otherwise the widgets keep their
		// current state.
		if(bindState.equals(StringDecoder.decode("")) || TextUtils.isEmpty(bindState)){
			emailInput.setText("");
			emailInput.setEnabled(true);
			emailInput.setFocusable(true);
			submitButton.setBackgroundResource(R.drawable.sdk_button_selector);
			submitButton.setText(R.string.sdk_user_bind);
			submitButton.setClickable(true);
		}
	}
	
	/**
	 * Reuses the shared dialog only while it belongs to the same activity; otherwise a new one is
	 * built that outside touches cannot cancel.
	 */
	public static UserBindDialog getInstance(Activity activity) {
		if(instance == null || instance.activity != activity) {
			instance = new UserBindDialog(activity);
			instance.setCanceledOnTouchOutside(false);
		}
		return instance;
	}

	/**
	 * Unlike getInstance, this also overwrites the URL and action on a reused dialog, so the
	 * latest call decides what opens after a successful bind.
	 */
	public static UserBindDialog getInstanceWithUrl(Activity activity, String url, String action) {
		if(instance == null || instance.activity != activity) {
			instance = new UserBindDialog(activity, url, action);
			instance.setCanceledOnTouchOutside(false);
		}
		instance.actionUrl = url;
		instance.pendingAction = action;
		return instance;
	}

		/**
		 * Replaces the listener even on a reused dialog; a pending URL action set earlier on that
		 * instance stays in place.
		 */
		public static UserBindDialog getInstanceWithListener(Activity activity, BaseListener listener) {
		if(instance == null || instance.activity != activity) {
			instance = new UserBindDialog(activity, listener);
			instance.setCanceledOnTouchOutside(false);
		}
		instance.listener = listener;
		return instance;
	}
	
	// 提交绑定信息
	private void submitBinding(String email, String password) {
		// The credentials are static fields of SdkInitializer, so initialization has to set them
		// before the user submits.
		final String appSecret = SdkInitializer.appSecret;
		final String appId = SdkInitializer.appId;
		final String signKey = SdkInitializer.appKey;
		final String bindUrl = SdkInitializer.BIND_URL;
		deviceId = SdkUtils.getDeviceId(activity);
		String prefValue = (String)PrefsUtil.get(appContext, StringDecoder.decode(""), "");
		String secondPrefValue = (String)PrefsUtil.get(appContext, StringDecoder.decode(""), "");
		// 对密码进行加密
		String encryptedPassword = SdkUtils.encodePassword(password);
		
		// A LinkedHashMap keeps insertion order, which fixes the order of the pairs in the
		// signature text.
		params = new LinkedHashMap<>();
		params.put(StringDecoder.decode(""), appId);
		params.put(StringDecoder.decode(""), prefValue);
		params.put(StringDecoder.decode(""), appSecret);
		params.put(StringDecoder.decode(""), deviceId);
		params.put(StringDecoder.decode(""), secondPrefValue);
		params.put(StringDecoder.decode(""), email);
		params.put(StringDecoder.decode(""), encryptedPassword); // 使用加密后的密码
		
		keys = new ArrayList<>();
		for (String key : params.keySet()) {
			keys.add(key);
		}
		
		// Each entry contributes its key, a decoded separator, its value and a decoded terminator;
		// for entries a→1 and b→2 with separator s and terminator t the text is a s 1 t b s 2 t,
		// then the app key is appended and the whole string is hashed with MD5.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < keys.size(); i++) {
			String k = keys.get(i);
			sb.append(k + StringDecoder.decode("") + params.get(k) + StringDecoder.decode(""));
		}
		String sign = sb.toString() + signKey;
		sign = DeviceUtils.md5(sign);
		// 只记录参数名，不记录参数值
		SdkUtils.log(logTag, StringDecoder.decode("") + keys.toString());
		SdkUtils.log(logTag, StringDecoder.decode("") + bindUrl);
		
		// 获取会话令牌并作为请求参数
		String sessionToken = SdkUtils.getSdkToken(activity);
		
		// The body repeats the seven signed values in the same order, then adds the signature and
		// the session token; the token is not part of the signed text.
		RequestParams rps = new RequestParams(bindUrl);
		rps.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
		rps.addBodyParameter(StringDecoder.decode(""), appId);
		rps.addBodyParameter(StringDecoder.decode(""), prefValue);
		rps.addBodyParameter(StringDecoder.decode(""), appSecret);
		rps.addBodyParameter(StringDecoder.decode(""), deviceId);
		rps.addBodyParameter(StringDecoder.decode(""), secondPrefValue);
		rps.addBodyParameter(StringDecoder.decode(""), email);
		rps.addBodyParameter(StringDecoder.decode(""), encryptedPassword);
		rps.addBodyParameter(StringDecoder.decode(""), sign);
		rps.addBodyParameter(StringDecoder.decode(""), sign);
		rps.addBodyParameter(StringDecoder.decode(""), sessionToken);
		
		// The post is asynchronous, so submitBinding returns before any callback runs and the
		// dialog stays open until the response arrives.
		x.http().post(rps, new Callback.CommonCallback<String>(){
			@Override
			public void onSuccess(String response) {
				SdkUtils.log(logTag, StringDecoder.decode("") + response);
				try {
					JSONObject obj = new JSONObject(response);
					// The cast expects the code field to be a JSON integer; a missing field or
					// another type throws and is treated by the catch below as a failure.
					int code = (Integer)obj.get(StringDecoder.decode(""));
					String message = (String)obj.get(StringDecoder.decode(""));
					SdkUtils.log(logTag, StringDecoder.decode("") + obj.toString());
					
					// Code 0 is success; any other code first reports failure to the listener and
					// is then passed to SdkUtils.handleErrorCode with the server message.
					if(code == 0) {
						// 绑定成功
						PrefsUtil.put(activity, StringDecoder.decode(""), email);
						if(activity != null ) {
							if(!activity.isFinishing()){
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										dismiss();
										if((ExitDialog.getInstance(activity) != null && ExitDialog.getInstance(activity).isShowing())){
											ExitDialog.getInstance(activity).dismiss();
										}
									}
								});
							}
						}
						if(listener != null){
							listener.onSuccess(0,StringDecoder.decode(""));
						}
						ToastUtil.showToast(R.string.sdk_update_success);
						// 检查是否有待执行的URL跳转操作
						if(pendingAction.equals(StringDecoder.decode(""))) {
							Uri uri = Uri.parse(actionUrl);
							Intent intent = new Intent(StringDecoder.decode(""), uri);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							activity.startActivity(intent);
						}
						// 清空待执行操作标记
						pendingAction = "";
					} else {
						if(listener != null){
							listener.onFail(1,StringDecoder.decode(""));
						}
						SdkUtils.handleErrorCode(appContext, code, message);
					}
				} catch (Exception e) {
					// Parse or cast failures report code 1 and show the network failure text with
					// the exception appended.
					e.printStackTrace();
					if(listener != null){
						listener.onFail(1, StringDecoder.decode(""));
					}
					ToastUtil.showText(activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + e.toString());
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Transport errors also report failure code 1, the same code the listener gets
				// when the user closes the dialog.
				SdkUtils.log(logTag, StringDecoder.decode("") + ex.toString());
				if(listener != null){
					listener.onFail(1, StringDecoder.decode(""));
				}
				ToastUtil.showText(activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + ex.toString());
			}
			
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				// 无需处理
			}
			
			@Override
			public void onFinished() {
				// 无需处理
			}
		});
	}
}
