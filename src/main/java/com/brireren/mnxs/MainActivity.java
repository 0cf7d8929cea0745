/*
 * Bridges a Unity game to an external SDK singleton. The game calls the public methods from C# by
 * name, they forward each request to MyExternalInterface, and results go back to the Unity object
 * named in _u3dObj through UnitySendMessage, often as JSON or pipe-joined strings. Activity
 * lifecycle events and activity results are forwarded to the same singleton. init should run
 * before GATLogin so that _protocolState reflects the SDK's init result. GatSetUserInfo stores the
 * user, server and player ids that GatPay and the picture share later copy into their request
 * objects.
 */
package com.brireren.mnxs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selroNex.sdk.Interfaces.MyExternalInterface;
import com.selroNex.sdk.Javabean.SdkLogincallBack;
import com.selroNex.sdk.Javabean.SdkPayInfo;
import com.selroNex.sdk.Javabean.ShareInfo;
import com.selroNex.sdk.Javabean.WebInfo;
import com.selroNex.sdk.listener.BaseListener;
import com.selroNex.sdk.listener.SDKFloatListener;
import com.selroNex.sdk.listener.SDKInterfaceExitListener;
import com.selroNex.sdk.listener.SDKInterfaceInitListener;
import com.selroNex.sdk.listener.SDKInterfacePayListener;
import com.selroNex.sdk.listener.SDKInterfaceShareListener;
import com.selroNex.sdk.listener.SDKLoginListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

	//==========文档内容============
	// 配置游戏信息
	public static final String TAG = "unity";
	/**
	 * Identifiers passed to SDKInit in init, together with CHANNELID; PAYSOURCEID is passed only
	 * to SDKPay.
	 */
	public final static String GAMEID 			= "YOUR_GAME_ID";
	public static final String SIGN_KEY 		= "YOUR_SIGN_KEY";
	public static final String CHANNELID 		= "GP";
	public static final String PAYSOURCEID		= "GP";
	/**
	 * Name of the Unity GameObject that receives every UnitySendMessage call in this class; each
	 * callback name sent with it is expected to be a method on that object.
	 */
	private String _u3dObj 		= "GATSDKManager";
	
	/**
	 * These three ids are set only by GatSetUserInfo and stay null until it is called; GatPay and
	 * SDKFacebookSharePicture copy whatever values they hold at call time.
	 */
	private String _uid;
	private String _serverId;
	private String _playerId;

	//Debug信息
	public static boolean IsDebug 				= false;
	/**
	 * Records whether the SDK protocol has been accepted. It is set from the init result string,
	 * and set true after SDKProtocol succeeds; GATLogin reads it to decide whether the protocol
	 * step comes first.
	 */
	private boolean _protocolState 	= false;

	/**
	 * Applies the static IsDebug flag as the SDK's log switch when the activity is created, before
	 * onStart or init forward anything to the SDK.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//判断Debug
		MyExternalInterface.getInstance().isStartLog(IsDebug);
	}

	/**
	 * Start and stop are forwarded to the SDK after the superclass has handled them, with an empty
	 * string as the second argument.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		//sdk的统一接口
		MyExternalInterface.getInstance().onStart(this, "");
	}

	@Override
	protected void onStop() {
		super.onStop();
		//sdk的统一接口
		MyExternalInterface.getInstance().onStop(this, "");
	}

	@Override
	protected void onDestroy() {
        // The SDK teardown is wrapped so that an exception from it cannot stop super.onDestroy
        // from running; the error is only printed.
        try {
            //sdk的统一接口
            MyExternalInterface.getInstance().onDestroy(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
		super.onDestroy();
	}


	//==============主动调用的c#=============================
	//============game_init================
	// To initialize in the game
	public void init() {
		//调用初始化sdk的方法，初始化回调返回初始化结果
		MyExternalInterface.getInstance().SDKInit(this, GAMEID, SIGN_KEY, CHANNELID, new SDKInterfaceInitListener() {
			@Override
			public void initSuccess(String result) {
				Log.d(TAG,"SDKInitsuccese-result====" + result);
				// Only the exact string "true" marks the protocol as accepted; any other result,
				// such as "false", makes GATLogin request SDKProtocol before logging in.
				if (result.equals("true")){
					_protocolState = true;
				}else {
					_protocolState = false;
				}
				///初始化成功回调
				UnityPlayer.UnitySendMessage(_u3dObj, "InitSucessCallBack", result);
			}		
			@Override
			public void initFail(String result) {
				Log.d(TAG,"SDKInitfail-result====" + result);
				///初始化失败回调
				UnityPlayer.UnitySendMessage(_u3dObj, "InitFailCallBack", result);
			}
		});
	}

	//============game_login ================
	//===游戏的登陆事件=============
	public void GATLogin() {
		// When the flag is false, the SDK's protocol step runs first and login follows only from
		// its success callback; a protocol failure is logged and nothing is sent to Unity.
		if (_protocolState == false)
		{
			MyExternalInterface.getInstance().SDKProtocol(this, new BaseListener() {
				@Override
				public void onSuccess(int code, String msg) {
					// Setting the flag here lets later GATLogin calls go straight to login.
					_protocolState = true;
					login();
				}

				@Override
				public void onFail(int code, String msg) {
					Log.d(TAG, "OnLogInFailed:" + code + "," + msg);
				}
			});
		}
		else {
			login();
		}
	}
	/**
	 * Used by GATLogin and by AccountManger after a successful account exit. Unity gets
	 * LoginSucessCallBack with a JSON object of the ten login fields, or LoginFailCallBack with
	 * code and msg.
	 */
	private void login(){
		MyExternalInterface.getInstance().SDKLogin(this, new SDKLoginListener() {
			@Override
			public void onSuccess(int code, SdkLogincallBack sdkLogincallBack) {
				Log.d(TAG,"OnLoginSuc");

				String gameSign  = sdkLogincallBack.gameSign;
				String loginTime = sdkLogincallBack.loginTime;
				String uid  = sdkLogincallBack.uid;
				String username  = sdkLogincallBack.username;
				String loginWay  = sdkLogincallBack.loginWay;
				String fbBind  = sdkLogincallBack.fbBind;
				String twitterBind  = sdkLogincallBack.twitterBind;
				String subId  = sdkLogincallBack.subId;
				String mainId = sdkLogincallBack.mainId;
				String token = sdkLogincallBack.token;

				// JSONObject.put with a null value leaves that key out, so a login field the SDK
				// left null does not appear in the JSON sent to Unity.
				JSONObject data = new JSONObject();
				try{
					data.put("gameSign", gameSign);
					data.put("loginTime", loginTime);
					data.put("uid",uid);
					data.put("username",username);
					data.put("loginWay",loginWay);
					data.put("fbBind",fbBind);
					data.put("twitterBind",twitterBind);
					data.put("subId",subId);
					data.put("mainId", mainId);
					data.put("token", token);
				} catch (Exception e) {
					// If a put throws, the object built so far is still sent below, so Unity may
					// receive only some of the fields.
					Log.d(TAG,e.toString());

				}

				///登陆成功回调
				UnityPlayer.UnitySendMessage(_u3dObj, "LoginSucessCallBack", data.toString());
			}
			
			@Override
			public void onFail(int code, String msg) {
				Log.d(TAG,"OnLoginFail");

				JSONObject data = new JSONObject();
				try{
					// The code is sent as a string: code 5 with msg "x" becomes
					// {"code":"5","msg":"x"}.
					data.put("code", String.valueOf(code));
					data.put("msg", msg);
				} catch (Exception e) {
					Log.d(TAG,e.toString());

				}
				///登陆失败回调
				UnityPlayer.UnitySendMessage(_u3dObj, "LoginFailCallBack", data.toString());
			}
		});
	}

	//============game_changeaccount================
	//===游戏的切换账户事件=============
	public void AccountManger() {
		// Account management reuses the exit listener. A successful exit starts a fresh login,
		// whose result reaches Unity through the login callbacks; a failed exit is only logged.
		MyExternalInterface.getInstance().SDKAccountManage(this, new SDKInterfaceExitListener() {
			@Override
			public void exitSuccess(String result) {
				Log.d(TAG,"AccountManager exitSuccess====" + result);
				login();
			}
			@Override
			public void exitFail(String result) {
				Log.d(TAG,"AccountManager exitFail====" + result);
				///账号管理接口返回值
			}
		});
	}
	//============gat_setuserinfo================

	public void GatSetUserInfo(String uid_, String serverId_, String playerId_) {
		// The game calls this after login so that later pay and share requests carry these ids;
		// calling it again overwrites them.
		_uid 		= uid_;
		_serverId 	= serverId_;
		_playerId 	= playerId_;
	}

	//============game_GetCurrentLanguage ================
	public void GetCurrentLanguage() {
		// Sends the SDK's language string straight back to Unity as LanguageCallBack.
		String language = MyExternalInterface.getInstance().SDKCurrentLanguage();
		UnityPlayer.UnitySendMessage(_u3dObj, "LanguageCallBack", language);
	}

	//============game_showFloat ================
	public void ShowFloat(String url) {
		// The URL is wrapped in a WebInfo for the floating icon; a click is only logged and is not
		// reported to Unity.
		WebInfo webInfo = new WebInfo();
		webInfo.link = url;
		//浮标显示接口
		MyExternalInterface.getInstance().SDKShowFloat(this, webInfo, new SDKFloatListener() {
			@Override
			public void onClick() {
				Log.d(TAG, "SdkShowFloat Clicked");
			}
		});
	}

	//============game_closeFloat ================
	public void CloseFloat(String url) {
		// Closing builds a new WebInfo from the given URL rather than reusing the one passed to
		// ShowFloat.
		WebInfo webInfo = new WebInfo();
		webInfo.link = url;
		//浮标关闭接口
		MyExternalInterface.getInstance().SDKFloatClose(this, webInfo);
	}

	//============game_pay================
	//===游戏的支付接口==================
	public void GatPay(String productId_, String price_, String shopId_, String level_, String ext_) {
		// Product, shop, level, price and extra come from the caller, while the server, user and
		// role ids come from the last GatSetUserInfo call. No listener is passed to SDKPay, so
		// this method sends nothing to Unity.
		SdkPayInfo sdkPayInfo = new SdkPayInfo();
		//服务器生成的商品id
		sdkPayInfo.productId 	= productId_;
		//服务器id
		sdkPayInfo.serverId 	= _serverId;
		//GAT的UserId
		sdkPayInfo.uid 			= _uid;
		//游戏中使用的商品id
		sdkPayInfo.shopId 		= shopId_;
		//玩家的角色id
		sdkPayInfo.roleId 		= _playerId;
		//角色等级
		sdkPayInfo.level 		= level_;
		//商品价格
		sdkPayInfo.amount 		= price_;
		//备注
		sdkPayInfo.extra 		= ext_;

		MyExternalInterface.getInstance().SDKPay(this, sdkPayInfo, PAYSOURCEID);
		// This log marks only that the request was handed to SDKPay, not that the payment
		// finished.
		Log.d(TAG, "sdkPayEnd");
	}

	// ============game_getRegionInfo ================
	//===游戏的基于支付方式和商品ID获取当前国家地区信息==================
	public void GetCountryCode(String payType)
	{
		// Success and failure send the same CountryCodeCallBack, with code and symbol joined by a
		// pipe: USD and $ give "USD|$". Unity can only tell the two outcomes apart by the values.
		MyExternalInterface.getInstance().SDKgetCountryCode(payType, new SDKInterfacePayListener() {
			@Override
			public void onSuccess(String currencyCode, String currencySymbol) {
				String result = currencyCode + "|" + currencySymbol;
				Log.d(TAG, "onSuccess: currencyCode="+currencyCode+"   currencySymbol="+currencySymbol);
				UnityPlayer.UnitySendMessage(_u3dObj, "CountryCodeCallBack", result);
			}

			@Override
			public void onFail(String currencyCode, String currencySymbol) {
				String result = currencyCode + "|" + currencySymbol;
				Log.d(TAG, "onFail!!!! currencyCode="+currencyCode+"   currencySymbol="+currencySymbol);
				UnityPlayer.UnitySendMessage(_u3dObj, "CountryCodeCallBack", result);
			}
		});
	}
	
	//===游戏中展示网页==================
	public void ShowWebView(String url)
	{
		Log.d(TAG, "SDKShowWeb: " +  url);
		MyExternalInterface.getInstance().SDKShowWeb(this,url);
	}

	//==========game_sharebitmap============
	//FaceBook Share Bitmap
	//fullPath：bmp文件的全路径（从c#传递过来的）
	public void SDKFacebookSharePicture(String fullPath, String shareId) {
		// Decodes the file at fullPath into a Bitmap; a missing file, a read error or data
		// BitmapFactory cannot decode leaves bmp null.
		Bitmap bmp = null;
		try {
			FileInputStream fis = new FileInputStream(fullPath);
			BufferedInputStream bis = new BufferedInputStream(fis);
			bmp = BitmapFactory.decodeStream(bis);
			bis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A null bitmap ends the share early and sends the fixed text "if (bitmap == null)"
		// through the same callback that carries the SDK's share results.
		if (bmp == null) {
			UnityPlayer.UnitySendMessage(_u3dObj, "FacebookShareCallBack", "if (bitmap == null)");
			return;
		}

		// The share carries the ids from GatSetUserInfo plus the shareId from the caller.
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.uid 		= _uid;
		shareInfo.serverId = _serverId;
		shareInfo.roleId 	= _playerId;
		shareInfo.shareId 	= shareId;

		MyExternalInterface.getInstance().SDKFacebookSharePicture(this, shareInfo, bmp, new SDKInterfaceShareListener() {
			// Both outcomes pass the SDK's result string unchanged to FacebookShareCallBack.
			@Override
			public void shareSuccess(String result) {
				Log.d(TAG, "s==" + result);
				UnityPlayer.UnitySendMessage(_u3dObj, "FacebookShareCallBack", result);
			}

			@Override
			public void shareFail(String result) {
				Log.d(TAG, "s==" + result);
				UnityPlayer.UnitySendMessage(_u3dObj, "FacebookShareCallBack", result);
			}
		});
	}


	//===游戏中点位==================
	public void SDKAdjustPoints(String eventId, String data_str){
		// data_str must be a JSON object with string values: {"level":"3"} gives a one-entry map.
		// Gson returns null for null or empty input and throws JsonSyntaxException out of this
		// method on malformed JSON.
		Map<String, String> nameValuePairs = new Gson().fromJson(data_str, new TypeToken<Map<String, String>>(){}.getType());
		MyExternalInterface.getInstance().SDKAdjustPoints(this, eventId, nameValuePairs);
	}


	//===游戏中onActivityResult==================
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each activity result is logged and then passed to the SDK, with a listener that only
		// logs the outcome.
		Log.d(TAG, String.format("onActivityResult:req:%d,result:%d", requestCode, resultCode));
		MyExternalInterface.getInstance().onActivityResult(this, requestCode, resultCode, data, new BaseListener() {
			@Override
			public void onSuccess(int code, String msg) {
				Log.d(TAG, "OnActivityResult Suc:" + msg);
			}

			@Override
			public void onFail(int code, String msg) {
				Log.d(TAG, "OnActivityFailed:" + msg);
			}
		});
	}

	/**
	 * The email binding outcome is only logged; nothing is sent back to Unity.
	 */
	public void BindEmail(){
		Log.d(TAG, "BindEmail");
		MyExternalInterface.getInstance().SDKBindEmail(this, new BaseListener() {
			@Override
			public void onSuccess(int code, String msg) {
				//绑定成功
				Log.d(TAG, "Bind Email Suc");
			}

			@Override
			public void onFail(int code, String msg) {
				//绑定失败
				Log.d(TAG, "Bind Email Failed");
			}
		});
	}



	//============其他demo测试使用===========
	public boolean showToast(String content) {

		// The toast uses the base context. Any exception is logged, and true is returned whether
		// or not the toast appeared.
		Log.d("Test","showToast content");
		try {
			Toast.makeText(getBaseContext(), content, Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			Log.d("Test",ex.toString());
		}
		return true;
	}
}
