/*
 * Shows a dialog where the user enters an email, a new password typed twice and a code, and talks
 * to two server URLs through xUtils POST requests. Clicks from every control arrive in one
 * onClick, which tells them apart by each view's decoded tag. onCreate must run first, because it
 * finds the views by those tags and wires them to this listener. Asking for a code sends the app
 * credentials and the email; submitting also sends the new password and the code, after local
 * checks on the email, the password format and the confirmation. Both requests sign their fields
 * the same way, and both callbacks call LoadingDialog.dismissLoading when they end.
 */
package com.selroNex.sdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selroNex.sdk.R;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.DeviceUtils;
import com.selroNex.sdk.analytics.InputValidator;
import com.selroNex.sdk.analytics.NetworkInfo;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.helpers.SdkInitializer;
import com.selroNex.sdk.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PasswordResetDialog  extends InputDismissDialog implements OnClickListener {
	private final String logTag = Constants.LOG_TAG;
	private Context appContext = null;
	private Activity activity = null;
	private TextView titleView;
	private ImageView closeIcon;
	private EditText emailInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	private ImageView passwordToggle;
	private ImageView confirmPasswordToggle;
	private EditText codeInput;
	private TextView sendCodeView;
	private Button submitButton;
	private EditText phoneInput;
	private String cachedValue;
	String deviceInfo = "";
	/**
	 * Rebuilt from scratch by each request method, so their contents always belong to the latest
	 * request and are not kept between requests.
	 */
	Map<String, String> formParams;
	List<String> paramKeys;
	/**
	 * True while the password field shows plain text; onClick flips it together with the toggle's
	 * selected state, so the icon and the field stay in step.
	 */
	private boolean passwordVisible = false;
	private boolean confirmPasswordVisible = false;
	
	/**
	 * Keeps the application context for SdkUtils.handleErrorCode and the activity for strings,
	 * device queries and the loading message; touches outside the dialog do not cancel it.
	 */
	public PasswordResetDialog(Activity context) {
		super(context, DeviceUtils.findStyleId(context, StringDecoder.decode("")));
		appContext = context.getApplicationContext();
		this.activity = context;
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Branches are tried in order and the first matching tag wins; every view wired to this
	 * listener needs a non-null tag, since getTag().equals is called on it directly.
	 */
	@Override
	public void onClick(View v) {
		//获取验证码
		if (v.getTag().equals(StringDecoder.decode(""))){
			// The loading message is shown before the email is checked, so the empty-email branch
			// must dismiss it again before showing its toast.
			String loading = activity.getString(R.string.sdk_loading);
			LoadingDialog.showLoadingMessage(activity, loading);
			String email = emailInput.getText().toString();
			if (!TextUtils.isEmpty(email)) {
				sendVerificationCode(email);
			} else {
				LoadingDialog.dismissLoading();
				ToastUtil.showToast(R.string.sdk_text_email_error);
			}
		} else if (v.getTag().equals(StringDecoder.decode(""))){
			dismiss();
		} else if (v.getTag().equals(StringDecoder.decode(""))) {
			dismiss();
		} else if (v.getTag().equals(StringDecoder.decode(""))) {
			try {
				// HideReturnsTransformationMethod shows the typed characters and
				// PasswordTransformationMethod masks them again; the second toggle below does the
				// same for the confirmation field.
				if (!passwordVisible) {
					passwordToggle.setSelected(true);;
					passwordVisible = true;
					passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					
				} else {
					passwordToggle.setSelected(false);
					passwordVisible = false;
					passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getTag().equals(StringDecoder.decode(""))) {
			try {
				if (!confirmPasswordVisible) {
	
					confirmPasswordToggle.setSelected(true);;
					confirmPasswordVisible = true;
					confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					
				} else {
					confirmPasswordToggle.setSelected(false);
					confirmPasswordVisible = false;
					confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getTag().equals(StringDecoder.decode(""))){
			// When SdkUtils.isClickAllowed returns false the tap is ignored with no toast at all.
			if (SdkUtils.isClickAllowed()) {
				String email = emailInput.getText().toString();
				String password = passwordInput.getText().toString();
				String confirmPassword = confirmPasswordInput.getText().toString();
				boolean isPasswordValid = InputValidator.isValidPassword(password);
				// Stays false for an empty password, so two empty fields never count as matching
				// even though they are equal.
				boolean isConfirmSame = false;
				if (!TextUtils.isEmpty(password)) {
					isConfirmSame = password.equals(confirmPassword);
				}
				boolean hasEmail = !TextUtils.isEmpty(email);
				// 必须填写邮箱/正确格式验证/密码确认一致
				if (hasEmail && isPasswordValid && isConfirmSame) {
					// 提交到服务器验证
					String code = codeInput.getText().toString().trim();
					resetPassword(email, code, password);
				} else {
					// Only the first failing check is reported, in the order email, password
					// format, confirmation; for example, an empty email with mismatched passwords
					// shows only the email error.
					if (!hasEmail) {
						ToastUtil.showToast(R.string.sdk_text_email_error);
					} else if (!isPasswordValid) {
						ToastUtil.showToast(R.string.register_user_pwd_error);
					} else if (!isConfirmSame) {
						ToastUtil.showToast(R.string.text_confirm_password_error);
					}
				}
			}
		} 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = LayoutInflater.from(getContext()).inflate(DeviceUtils.findLayoutId(getContext(), StringDecoder.decode("")), null);
		// Width and height come from dimension resources looked up by decoded names, so the dialog
		// size is fixed by resources rather than by the layout.
		setContentView(contentView, new LinearLayout.LayoutParams(DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode("")),
				DeviceUtils.getDimensionPixelSize(getContext(), StringDecoder.decode(""))));
		// findViewWithTag returns null when no view carries the tag; the views that get a listener
		// right away would then throw on setOnClickListener here.
		emailInput = contentView.findViewWithTag(StringDecoder.decode(""));
		passwordInput = contentView.findViewWithTag(StringDecoder.decode(""));
		confirmPasswordInput = contentView.findViewWithTag(StringDecoder.decode(""));
		passwordToggle = contentView.findViewWithTag(StringDecoder.decode(""));
		passwordToggle.setOnClickListener(this);
		confirmPasswordToggle = contentView.findViewWithTag(StringDecoder.decode(""));
		confirmPasswordToggle.setOnClickListener(this);
		codeInput = contentView.findViewWithTag(StringDecoder.decode(""));
		// These two views are not kept in fields; onClick tells them apart only by their tags.
		contentView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
		contentView.findViewWithTag(StringDecoder.decode("")).setOnClickListener(this);
		sendCodeView = contentView.findViewWithTag(StringDecoder.decode(""));
		sendCodeView.setOnClickListener(this);
		submitButton = contentView.findViewWithTag(StringDecoder.decode(""));
		submitButton.setOnClickListener(this);
	}

	
	/**
	 * Runs each time the dialog is shown, putting the send-code view back to its default text and
	 * making it clickable again.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (sendCodeView != null) {
			sendCodeView.setText(R.string.sdk_get_verification_code);
			sendCodeView.setClickable(true);
			sendCodeView.setEnabled(true);
		}
	}

	/**
	 * 发送验证码到邮箱
	 * @param email
	 */
	private void sendVerificationCode(String email) {
		// Reads the credentials and URL from static fields of SdkInitializer, which must already
		// be set before this dialog sends anything.
		String appSecret = SdkInitializer.appSecret;
		String appId = SdkInitializer.appId;
		String appKey = SdkInitializer.appKey;
		String url = SdkInitializer.sendCodeUrl;
		deviceInfo = NetworkInfo.getDeviceInfo(activity);	
		// A LinkedHashMap keeps insertion order, so the signature string lists the fields in
		// exactly the order they are put here.
		formParams = new LinkedHashMap<String, String>();
		formParams.put(StringDecoder.decode(""), appId);
		formParams.put(StringDecoder.decode(""), email);
		formParams.put(StringDecoder.decode(""), appSecret);
		paramKeys = new ArrayList <String>();
		// Copies the keys into a list so the loop below can walk them by index in the same
		// insertion order.
		Iterator<String> it = formParams.keySet().iterator();
		while (it.hasNext()) {
			paramKeys.add(it.next());
		}
		StringBuffer signBuffer = new StringBuffer();
		for (int i = 0; i < paramKeys.size(); i++) {
			String item = paramKeys.get(i);
			String value = formParams.get(item);
			// Each field adds its key, a decoded separator, its value and a decoded terminator;
			// for three fields the buffer holds three such pieces, after which appKey is appended
			// and the whole string is MD5-hashed.
			signBuffer.append(item + StringDecoder.decode("") + value + StringDecoder.decode(""));
		}
		String needSign = signBuffer.toString() + appKey;
		String sign = DeviceUtils.md5(needSign);
		SdkUtils.log(logTag, StringDecoder.decode("") + signBuffer.toString());
		SdkUtils.log(logTag, StringDecoder.decode("") + url);
		String operator = NetworkInfo.getSimOperatorInfo(activity);
		// The body repeats the three signed fields and adds the signature and the operator value;
		// the operator is sent but is not part of the signed string.
		RequestParams params = new RequestParams(url);
		params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
		params.addBodyParameter(StringDecoder.decode(""), appId);
		params.addBodyParameter(StringDecoder.decode(""), email);
		params.addBodyParameter(StringDecoder.decode(""), appSecret);
		params.addBodyParameter(StringDecoder.decode(""), sign);
		params.addBodyParameter(StringDecoder.decode(""), operator);
		// onCancelled and onFinished do nothing, so the loading message is only dismissed in
		// onError and in the finally block of onSuccess.
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable exception, boolean isOnCallback) {
				SdkUtils.log(logTag, StringDecoder.decode("") + exception.toString());
				ToastUtil.showText(activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + exception.toString());
				LoadingDialog.dismissLoading();
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				SdkUtils.log(logTag, StringDecoder.decode("") + result);
				try {
					JSONObject json = new JSONObject(result);
					// A missing field or a non-Integer value throws here, and the catch below
					// reports it with the network-failure text.
					int code = (Integer) json.get(StringDecoder.decode(""));
					String msg = (String) json.get(StringDecoder.decode(""));
					// A code of 0 means success; any other code goes, with the server message, to
					// SdkUtils.handleErrorCode.
					if (code == 0) {
						// 成功
						ToastUtil.showToast(R.string.sdk_text_getcode);
					} else {
						SdkUtils.handleErrorCode(appContext, code, msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showText(activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + e.toString());
				} finally {
					// Runs whether parsing succeeded or not, so every successful response removes
					// the loading message.
					LoadingDialog.dismissLoading();
				}
			}
		});
	}
	
	/**
	 * 邮箱更新密码到服务器验证
	 * @param email
	 * @param password
	 */
	private void resetPassword(String email, String code, String password) {
		String appSecret = SdkInitializer.appSecret;
		String appId = SdkInitializer.appId;
		String appKey = SdkInitializer.appKey;
		String url = SdkInitializer.resetPasswordUrl;
		deviceInfo = NetworkInfo.getDeviceInfo(activity);
		formParams = new LinkedHashMap<String, String>();
		formParams.put(StringDecoder.decode(""), appId);
		formParams.put(StringDecoder.decode(""), email);
		formParams.put(StringDecoder.decode(""), appSecret);
		formParams.put(StringDecoder.decode(""), password);
		formParams.put(StringDecoder.decode(""), code);
		paramKeys = new ArrayList <String>();
		Iterator<String> it = formParams.keySet().iterator();
		while (it.hasNext()) {
			paramKeys.add(it.next());
		}		
		StringBuffer signBuffer = new StringBuffer();
		for (int i = 0; i < paramKeys.size(); i++) {
			String item = paramKeys.get(i);
			String value = formParams.get(item);
			signBuffer.append(item + StringDecoder.decode("") + value + StringDecoder.decode(""));
		}
		String needSign = signBuffer.toString() + appKey;
		String sign = DeviceUtils.md5(needSign);
		// Unlike the code request, only the URL is logged here, not the signature input.
		SdkUtils.log(logTag, StringDecoder.decode("") + url);
		String operator = NetworkInfo.getSimOperatorInfo(activity);
		RequestParams params = new RequestParams(url);
		params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
		params.addBodyParameter(StringDecoder.decode(""), appId);
		params.addBodyParameter(StringDecoder.decode(""), email);
		params.addBodyParameter(StringDecoder.decode(""), appSecret);
		params.addBodyParameter(StringDecoder.decode(""), password);
		params.addBodyParameter(StringDecoder.decode(""), code);
		params.addBodyParameter(StringDecoder.decode(""), sign);
		params.addBodyParameter(StringDecoder.decode(""), operator);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable exception, boolean isOnCallback) {
				SdkUtils.log(logTag, StringDecoder.decode("") + exception.toString());
				ToastUtil.showText(activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + exception.toString());
				LoadingDialog.dismissLoading();
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				SdkUtils.log(logTag, StringDecoder.decode("") + result);
				try {
					JSONObject json = new JSONObject(result);
					int code = (Integer) json.get(StringDecoder.decode(""));
					String msg = (String) json.get(StringDecoder.decode(""));
					// Only a successful reset closes the dialog; an error code leaves it open so
					// the user can correct the input and submit again.
					if (code == 0) {
						// 成功
						ToastUtil.showToast(R.string.sdk_update_success);
						dismiss();
					} else {
						SdkUtils.handleErrorCode(appContext, code, msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showText(activity.getString(R.string.sdk_network_fail) + StringDecoder.decode("") + e.toString());
				} finally {
					LoadingDialog.dismissLoading();
				}
			
			}
		});
	}

}
