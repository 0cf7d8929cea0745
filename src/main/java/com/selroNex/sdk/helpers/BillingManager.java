/*
 * Runs in-app purchases for the SDK by tying the Play Billing client to the SDK's own order
 * server, all through one lazily created instance. startWebPay posts a signed order request; on
 * success it stores the server order id and calls launchPurchaseFlow, which looks up the product
 * and opens the billing sheet with that order id and the user id attached. createOrder posts the
 * same signed fields to another endpoint and opens the returned page in ShowWebActivity instead.
 * Completed purchases reach purchaseListener, or restorePurchases on each successful connect and
 * when an item is already owned, and both pass them to reportPurchase, which posts them for
 * verification and consumes the token once the server answers. Failed purchases go to
 * reportOrderPayment, and every request is signed by reading fields in put order into signParams
 * and hashing them with the app key.
 */
package com.selroNex.sdk.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.selroNex.sdk.Javabean.UserInfo;
import com.selroNex.sdk.R;
import com.selroNex.sdk.ShowWebActivity;
import com.selroNex.sdk.analytics.Constants;
import com.selroNex.sdk.analytics.DeviceUtils;
import com.selroNex.sdk.analytics.NetworkInfo;
import com.selroNex.sdk.analytics.PrefsUtil;
import com.selroNex.sdk.analytics.SdkUtils;
import com.selroNex.sdk.listener.SDKInterfacePayListener;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.dialog.LoadingDialog;
import com.selroNex.sdk.facade.SdkManager;
import com.selroNex.sdk.toast.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BillingManager {
    /**
     * The single shared instance, created on the first getInstance call and kept for the life of
     * the process.
     */
    private static BillingManager instance = null;
    /**
     * Built by init with purchaseListener attached; it stays null until init runs, and
     * restorePurchases, startConnection, queryPrice and querySkuDetails each test for that null.
     */
    private BillingClient billingClient;
    private static final int defaultFlag = 1;
    private static final String logTag = Constants.LOG_TAG;
    /**
     * The activity passed to init; purchaseListener, startConnection, launchPurchaseFlow and
     * reportPurchase all use this stored activity, not any activity passed to later calls.
     */
    private Activity activity;
    /**
     * Holds the MD5 request signature last computed by reportPurchase or reportOrderPayment;
     * reportPurchase has a parameter of the same name holding the store's purchase signature, so
     * it writes this field through this.signature.
     */
    private String signature = "";
    /**
     * appId and signSecret are copied from SdkInitializer when the instance is built;
     * reportPurchase copies them again before signing, so values set later are picked up there.
     */
    private String appId = SdkInitializer.appId;
    private String channel;
    private String signSecret = SdkInitializer.appKey;
    private String sdkVersion = Constants.SDK_VERSION;
    private String defaultSetting = Constants.DEFAULT_SETTING;
    /**
     * Set by purchaseListener just before it reports a purchase; restorePurchases uses a local
     * copy of the same URL instead.
     */
    private String verifyUrl;
    /**
     * Server order number saved by startWebPay after a successful order; purchaseListener sends it
     * with failure reports, so it is "" before the first order and otherwise keeps the last
     * order's number.
     */
    private String orderId = "";
    /**
     * Becomes true only when setup finishes with OK and false again in
     * onBillingServiceDisconnected; query methods call startConnection while it is false but do
     * not wait for the result.
     */
    private boolean isConnected = false;
    private String productKey;
    private String extraData;
    //接口签名参数
    Map<String, String> signParams;
    /**
     * Rebuilt by every signing method from signParams.keySet(); since signParams is a
     * LinkedHashMap, the list follows the order of the put calls, and that order fixes the string
     * that gets hashed.
     */
    List<String> paramKeys;


    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private BillingManager() {

    }

    /**
     * Creates the instance on first use and returns the same one afterwards.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Ends the connection only when the client reports ready; isConnected is left as it is here
     * and is cleared only by the disconnect callback.
     */
    public void disconnect() {
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    /***
     * 创建订单，成功后打开网页支付
     */
    public void createOrder(Activity activity) {
        // The channel is read from the given activity; the response callback below also uses this
        // parameter, not the stored field.
        String channel = SdkUtils.getChannel(activity);

        //信息生成完毕，开始和服务器交互
        String urlCreateOrder = SdkInitializer.CREATE_ORDER_URL;

        UserInfo userInfo = UserInfo.getUserinfoInstance();
        String server = userInfo.getServerId();
        String role = userInfo.getRoleId();
        String productId = userInfo.getPayId();
        String price = userInfo.getOrderMoney();
        userInfo.getProductId();
        String extra = userInfo.getExtra();
        String nt = NetworkInfo.getNetworkTypeName(activity);
        // Device id comes from preferences with "" as the default, so when nothing is stored an
        // empty value is both signed and sent.
        String deviceId = (String) PrefsUtil.get(activity, StringDecoder.decode(""), "");
        String fcm = SdkUtils.getFcmToken(activity);
        int aid = SdkUtils.getAid(activity);
        // Milliseconds divided by 1000 give whole seconds, then narrowed to int; for example
        // 12345678 ms becomes 12345.
        long timeStamp = System.currentTimeMillis() / 1000;//以秒为单位
        int timeStamp_s = (int) timeStamp;
        SdkUtils.log(logTag, StringDecoder.decode("") + timeStamp_s);

        // Eight values are signed; the body below repeats the same eight in the same order, then
        // adds the signature and five fields (aid, network type, extra, FCM token, channel) that
        // are not part of the signed string.
        signParams = new LinkedHashMap<>();
        signParams.put(StringDecoder.decode(""), deviceId);
        signParams.put(StringDecoder.decode(""), "" + sdkVersion);
        signParams.put(StringDecoder.decode(""), appId);
        signParams.put(StringDecoder.decode(""), server);
        signParams.put(StringDecoder.decode(""), role);
        signParams.put(StringDecoder.decode(""), productId);
        signParams.put(StringDecoder.decode(""), price);
        signParams.put(StringDecoder.decode(""), timeStamp_s + "");

        paramKeys = new ArrayList<>();
        for (String key : signParams.keySet()) {
            paramKeys.add(key);
        }
        // Each pair is appended as key, a separator, value and a terminator, both taken from
        // StringDecoder; with pairs k1→v1 and k2→v2 and separators S1 and S2 the result is k1 S1
        // v1 S2 k2 S1 v2 S2.
        StringBuffer array = new StringBuffer();
        for (int i = 0; i < paramKeys.size(); i++) {
            String key = paramKeys.get(i);
            array.append(key + StringDecoder.decode("") + signParams.get(key) + StringDecoder.decode(""));
        }

        SdkUtils.log(logTag, StringDecoder.decode("") + array.toString());
        // The app key is appended only to the hashed string and is never sent in the body, so the
        // server must hold the same key and rebuild the same ordered string to verify it.
        String signStr = DeviceUtils.md5(array.toString() + signSecret);
        SdkUtils.log(logTag, StringDecoder.decode("") + signStr);
        SdkUtils.log(logTag, StringDecoder.decode("") + urlCreateOrder);

        RequestParams params = new RequestParams(urlCreateOrder);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), deviceId);
        params.addBodyParameter(StringDecoder.decode(""), "" + sdkVersion);
        params.addBodyParameter(StringDecoder.decode(""), appId);
        params.addBodyParameter(StringDecoder.decode(""), server);
        params.addBodyParameter(StringDecoder.decode(""), role);
        params.addBodyParameter(StringDecoder.decode(""), productId);
        params.addBodyParameter(StringDecoder.decode(""), price);
        params.addBodyParameter(StringDecoder.decode(""), timeStamp_s + "");
        params.addBodyParameter(StringDecoder.decode(""), signStr);
        params.addBodyParameter(StringDecoder.decode(""), aid + "");
        params.addBodyParameter(StringDecoder.decode(""), nt);
        params.addBodyParameter(StringDecoder.decode(""), extra);
        params.addBodyParameter(StringDecoder.decode(""), fcm);
        params.addBodyParameter(StringDecoder.decode(""), channel);


        // Posts asynchronously; this method returns before any response, and the loading dialog is
        // closed only from the callbacks.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    String payAppealUrl = SdkInitializer.PAY_APPEAL_URL;
                    JSONObject jsonObject = new JSONObject(result);
                    SdkUtils.log(logTag, StringDecoder.decode("") + jsonObject);
                    // The code must be a JSON integer and the message a JSON string; a missing key
                    // or other type throws, is caught below, and only the delayed dismissal in
                    // finally then runs.
                    int code = (int) jsonObject.get(StringDecoder.decode(""));
                    String msg = (String) jsonObject.get(StringDecoder.decode(""));
                    // Code 0 means the order was created: the page URL is read from the nested
                    // data object and opened in ShowWebActivity.
                    if (code == 0) {
                        //创建订单成功
                        JSONObject data = (JSONObject) jsonObject.get(StringDecoder.decode(""));
                        String w_url = data.getString(StringDecoder.decode(""));
                        SdkUtils.log(logTag, StringDecoder.decode("") + w_url);
                        Intent intent = new Intent(activity, ShowWebActivity.class);
                        intent.putExtra(StringDecoder.decode(""), w_url);
                        activity.startActivity(intent);
                        LoadingDialog.dismissLoading();
                    } else if (code == 500005) {
                        String text = activity.getString(R.string.code500005_sdk);
                        SdkManager.getInstance().showCodeDialog(activity, text, code, payAppealUrl);
                    } else if (code == 500006) {
                        String text = activity.getString(R.string.code500006_sdk);
                        SdkManager.getInstance().showCodeDialog(activity, text, code, payAppealUrl);
                    } else if (code == 500007) {
                        String text = activity.getString(R.string.code500007_sdk);
                        SdkManager.getInstance().showCodeDialog(activity, text, code, payAppealUrl);

                    } else if (code == 500008) {
                        String text = activity.getString(R.string.code500008_sdk);
                        SdkManager.getInstance().showCodeDialog(activity, text, code, "");
                    } else {
                        SdkUtils.handleErrorCode(activity, code, msg);
                        SdkUtils.log(logTag, StringDecoder.decode("") + msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including exceptions, and closes the loading dialog
                    // again 1500 ms later, so error branches that never dismiss it directly still
                    // clear it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismissLoading();
                        }
                    }, 1500);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(logTag, StringDecoder.decode("") + ex.toString());
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Stores the activity, builds a client that sends purchase results to purchaseListener and
     * accepts pending purchases, then connects; calling it again replaces the stored client with a
     * new one.
     */
    public void init(Activity activity) {
        this.activity = activity;

        billingClient = BillingClient.newBuilder(activity)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        // A successful connection goes on to restorePurchases, so pending reports are retried each
        // time setup finishes with OK.
        startConnection();
    }

    /**
     * 恢复消费/补单
     * 查询是否有未处理的购买，有则上报token和订单ID，避免订单信息丢失
     */
    public void restorePurchases(Activity activity) {
        // Builds the client on demand; the query below is issued right away, before the connection
        // started by init has finished.
        if (billingClient == null) {
            init(activity);
        }
        try {
            // Asks the client for purchases it still holds for the product type from
            // StringDecoder; consumed purchases are not returned, so each one found here has not
            // yet been consumed by reportPurchase.
            billingClient.queryPurchasesAsync(StringDecoder.decode(""), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {

                    // The response code is checked only when the list is non-empty; a null or
                    // empty list just logs.
                    if (purchases != null && purchases.size() > 0) {

                        SdkUtils.log(logTag, StringDecoder.decode("") + purchases.size() + StringDecoder.decode(""));
                        int response = billingResult.getResponseCode();
                        if (response == BillingClient.BillingResponseCode.OK) {
                            for (int i = 0; i < purchases.size(); i++) {
                                Purchase purchase = purchases.get(i);
                                int state = purchase.getPurchaseState();
                                // 1 is Purchase.PurchaseState.PURCHASED; pending purchases (2) are
                                // skipped here without a message and come back in a later query.
                                if (state == 1) {
                                    //用户自己的id
                                    AccountIdentifiers accountIds = purchase.getAccountIdentifiers();
                                    // These carry what launchPurchaseFlow attached: the account
                                    // identifier holds the server order id and the profile
                                    // identifier holds UserInfo.getUserId(), whatever the local
                                    // names say.
                                    String userId = accountIds.getObfuscatedAccountId();
                                    String roleId = accountIds.getObfuscatedProfileId();
                                    SdkUtils.log(logTag, StringDecoder.decode("") + roleId);
                                    String signature = purchase.getSignature();
                                    String orderId = purchase.getOrderId();
                                    String tokenId = purchase.getPurchaseToken();
                                    String packageName = purchase.getPackageName();
                                    long payTime = purchase.getPurchaseTime();
                                    String negotiateUrl = SdkInitializer.VERIFY_URL;
                                    //Sku
                                    ArrayList<String> skuIds = purchase.getSkus();
                                    String skuId = "";
                                    if (skuIds != null && !skuIds.isEmpty()) {
                                        // The last product id in the list is used; for a
                                        // one-product purchase the list has one entry, and for
                                        // ["a","b"] it would pick "b".
                                        skuId = skuIds.get(skuIds.size() - 1);
                                        SdkUtils.log(logTag, StringDecoder.decode("") + skuId);
                                    }
                                    // Shows the restore toast once per purchased item, then sends
                                    // it through the same verification path as a fresh purchase.
                                    ToastUtil.showRes(R.string.sdk_pay_budan);
                                    reportPurchase(negotiateUrl, tokenId, orderId, signature, userId, roleId, packageName, payTime, skuId);
                                }
                            }
                        } else if (response == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                            ToastUtil.showRes(R.string.sdk_pay_network_error);
                        }
                    } else {
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialog.dismissLoading();
        }
        // Closes the dialog right after the query is issued, on both the normal and the exception
        // path, not when the response arrives.
        LoadingDialog.dismissLoading();

    }

    /**
     * 支付结果回调
     */
    private PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        // Called by the client after launchBillingFlow completes or fails, and for purchases that
        // finish while the app is open.
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            String debugMessage = billingResult.getDebugMessage();
            SdkUtils.log(logTag, StringDecoder.decode("") + debugMessage);
            //处理错误信息
            if (!TextUtils.isEmpty(debugMessage)) {
                ToastUtil.show(StringDecoder.decode("") + debugMessage);
            }

            int responseCode = billingResult.getResponseCode();
            String tips = "";
            // On OK, each purchased item is sent to reportPurchase with the ids launchPurchaseFlow
            // attached; items in any other state show a toast with the state number, for example 2
            // for pending.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                //购买成功,进行上报服务器
                if (purchases != null && purchases.size() > 0) {
                    for (Purchase purchase : purchases) {
                        SdkUtils.log(logTag, StringDecoder.decode("") + purchase);
                        int state = purchase.getPurchaseState();
                        if (state == 1) {
                            //用户自己的id
                            AccountIdentifiers accountIds = purchase.getAccountIdentifiers();
                            String userId = accountIds.getObfuscatedAccountId();
                            String roleId = accountIds.getObfuscatedProfileId();
                            SdkUtils.log(logTag, StringDecoder.decode("") + roleId);
                            //Sku
                            ArrayList<String> skuIds = purchase.getSkus();
                            String skuId = "";
                            if (skuIds != null && !skuIds.isEmpty()) {
                                skuId = skuIds.get(skuIds.size() - 1);
                                SdkUtils.log(logTag, StringDecoder.decode("") + skuId);
                            }
                            String signature = purchase.getSignature();
                            String orderId = purchase.getOrderId();
                            String tokenId = purchase.getPurchaseToken();
                            String packageName = purchase.getPackageName();//这个是包名
                            long payTime = purchase.getPurchaseTime();
                            verifyUrl = SdkInitializer.VERIFY_URL;//支付成功上报地址
                            reportPurchase(verifyUrl, tokenId, orderId, signature, userId, roleId, packageName, payTime, skuId);
                        } else {
                            ToastUtil.show(activity.getString(R.string.sdk_pay_unknow_state) + StringDecoder.decode("") + state);
                        }
                    }

                }

            } else {
                // Any non-OK result closes the dialog, sends an analytics event with the current
                // user, server, role and app ids, picks a tip text for the response code and
                // reports the stored order as failed.
                LoadingDialog.dismissLoading();
                //购买失败
                UserInfo userInfo = UserInfo.getUserinfoInstance();
                String userId = userInfo.getUserId();
                String roleId = userInfo.getRoleId();
                String serverId = userInfo.getServerId();
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put(StringDecoder.decode(""), userId);
                dataMap.put(StringDecoder.decode(""), serverId);
                dataMap.put(StringDecoder.decode(""), roleId);
                dataMap.put(StringDecoder.decode(""), appId);
                SdkManager.getInstance().trackEvent(activity, StringDecoder.decode(""), dataMap);




                // The case numbers are BillingClient.BillingResponseCode values: 1 USER_CANCELED,
                // 2 SERVICE_UNAVAILABLE, 3 BILLING_UNAVAILABLE, 4 ITEM_UNAVAILABLE, 5
                // DEVELOPER_ERROR, 6 ERROR, 7 ITEM_ALREADY_OWNED, 8 ITEM_NOT_OWNED, -1
                // SERVICE_DISCONNECTED, -2 FEATURE_NOT_SUPPORTED, -3 SERVICE_TIMEOUT; any other
                // code leaves tips empty.
                switch (billingResult.getResponseCode()) {
                    case 1:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                    case 2:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                    case 3:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                    case 4:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                    case -1:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                    case -2:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                    case -3:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                    case 5:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                    case 6:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                    case 7:
                        //已拥有该商品，补单
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        // The owned item is still unconsumed, so restorePurchases reports it and
                        // reportPurchase then consumes it, after which the product can be bought
                        // again.
                        restorePurchases(activity);
                        break;
                    case 8:
                        SdkUtils.log(logTag, StringDecoder.decode(""));
                        tips = StringDecoder.decode("");
                        break;
                }
                // Sent for every non-OK code, including ones without a case above, with the order
                // id saved by the last successful startWebPay.
                reportOrderPayment(activity, orderId, tips);


            }
        }
    };

    /**
     * 查询详情
     *
     * @param listener
     */
    public void querySkuDetails(SkuDetailsResponseListener listener, String... skus) {
        // Fails fast when init has not run, since there is no client to query.
        if (billingClient == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
         // Starts connecting if needed but does not wait, so a query issued while setup is still
         // running comes back through the listener with an error code.
         if (!isConnected) {
            startConnection();
        }

        // The varargs become the product list as given; unlike launchPurchaseFlow, ids are not
        // lowercased here, and calling with no ids sends an empty list.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(StringDecoder.decode(""))
                .setSkusList(Arrays.asList(skus)).build();
        billingClient.querySkuDetailsAsync(params, listener);
    }

    private void startConnection() {
        // With no client there is nothing to connect, so it only logs; init must have run first.
        if (billingClient == null) {
            SdkUtils.log(logTag, StringDecoder.decode(""));
            return;
        }

        // Asynchronous; the listener below sets isConnected, and callers that test isReady right
        // after calling this may still see false.
        billingClient.startConnection(new BillingClientStateListener() {
            /**
             * 与结算服务的连接断开时调用。
             */
            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next query method call startConnection again; a
                // disconnect shows a toast and closes any loading dialog.
                isConnected = false;
                LoadingDialog.dismissLoading();
                ToastUtil.show(StringDecoder.decode(""));
            }

            /**
             * 连接结算服务完成后调用
             * @param billingResult
             */
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only OK marks the client connected; it then looks for unreported purchases with
                // the activity stored by init.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isConnected = true;
                    restorePurchases(activity);
                } else {
                    // Setup failures close the dialog and show the response code and debug
                    // message, and isConnected stays false.
                    LoadingDialog.dismissLoading();
                    ToastUtil.show(StringDecoder.decode("") + billingResult.getResponseCode() + StringDecoder.decode("") + billingResult.getDebugMessage());
                    SdkUtils.log(logTag, StringDecoder.decode("") + billingResult.getResponseCode() + StringDecoder.decode("") + billingResult.getDebugMessage());
                }
            }
        });

    }

    /**
     * 查询该商品的详情，包括货币，价格等信息
     *
     * @param productKey
     * @param pl
     */
    public void queryPrice(String productKey, final SDKInterfacePayListener pl) {
        // pl gets onSuccess per product found, onFail on a non-OK result, null list or exception,
        // and no call at all when the client is null or not yet ready.
        try {
            if (!isConnected) {
                startConnection();
            }
            if (billingClient != null && billingClient.isReady()) {
                List<String> skuList = new ArrayList<>();
                skuList.add(productKey);
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(StringDecoder.decode(""));
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            // One onSuccess call per returned product; for the single id queried
                            // that is at most one, and an OK result with an empty list calls
                            // nothing.
                            for (SkuDetails skuDetails : skuDetailsList) {
                                SdkUtils.log(logTag, StringDecoder.decode("") + skuDetails.toString());

                                //获取货币
                                String twCurrency = skuDetails.getPriceCurrencyCode();
                                //获取价格
                                String twPrice = skuDetails.getPrice().replaceAll(StringDecoder.decode(""), "");
                                SdkUtils.log(logTag, StringDecoder.decode("") + twCurrency + StringDecoder.decode("") + twPrice);
                                pl.onSuccess(twCurrency, twPrice);
                            }
                        } else {
                            pl.onFail(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown while building or issuing the query reach pl as onFail.
            pl.onFail(StringDecoder.decode(""), StringDecoder.decode(""));
            e.printStackTrace();
        }
    }

    /**
     * 创建订单，成功后调起谷歌支付
     */
    public void startWebPay(Activity activity) {
        // Orders through the server and then the store: the signed request matches createOrder
        // field for field, but goes to WEB_PAY_URL, and a success starts the billing sheet instead
        // of a web page.
        UserInfo userInfo = UserInfo.getUserinfoInstance();
        String server = userInfo.getServerId();
        String role = userInfo.getRoleId();
        String productId = userInfo.getPayId();
        String price = userInfo.getOrderMoney();
        // The product key for the store comes from getProductId, while getPayId is the id signed
        // and sent to the server.
        String productKey = userInfo.getProductId();
        String extra = userInfo.getExtra();
        String nt = NetworkInfo.getNetworkTypeName(activity);
        String ad_id = (String) PrefsUtil.get(activity, StringDecoder.decode(""), "");
        long timeStamp = System.currentTimeMillis() / 1000;//以秒为单位
        int timeStamp_s = (int) timeStamp;
        String fcmToken = SdkUtils.getFcmToken(activity);
        int aid = SdkUtils.getAid(activity);
        SdkUtils.log(logTag, StringDecoder.decode("") + timeStamp_s);

        //创建订单，查询订单信息获取支付参数
        String webPayServer = SdkInitializer.WEB_PAY_URL;
        // Signs the same eight values as createOrder, in the same order; the body again sends
        // those eight, the signature and five unsigned fields.
        signParams = new LinkedHashMap<>();
        signParams.put(StringDecoder.decode(""), ad_id);
        signParams.put(StringDecoder.decode(""), "" + sdkVersion);
        signParams.put(StringDecoder.decode(""), appId);
        signParams.put(StringDecoder.decode(""), server);
        signParams.put(StringDecoder.decode(""), role);
        signParams.put(StringDecoder.decode(""), productId);
        signParams.put(StringDecoder.decode(""), price);
        signParams.put(StringDecoder.decode(""), timeStamp_s + "");
        paramKeys = new ArrayList<>();
        for (String key : signParams.keySet()) {
            paramKeys.add(key);
        }
        StringBuffer array = new StringBuffer();
        for (int i = 0; i < paramKeys.size(); i++) {
            String key = paramKeys.get(i);
            array.append(key + StringDecoder.decode("") + signParams.get(key) + StringDecoder.decode(""));
        }

        SdkUtils.log(logTag, StringDecoder.decode("") + array.toString());
        String channel = SdkUtils.getChannel(activity);
        String signStr = DeviceUtils.md5(array.toString() + signSecret);
        SdkUtils.log(logTag, StringDecoder.decode("") + signStr);
        SdkUtils.log(logTag, StringDecoder.decode("") + webPayServer);

        RequestParams params = new RequestParams(webPayServer);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), ad_id);
        params.addBodyParameter(StringDecoder.decode(""), "" + sdkVersion);
        params.addBodyParameter(StringDecoder.decode(""), appId);
        params.addBodyParameter(StringDecoder.decode(""), server);
        params.addBodyParameter(StringDecoder.decode(""), role);
        params.addBodyParameter(StringDecoder.decode(""), productId);
        params.addBodyParameter(StringDecoder.decode(""), price);
        params.addBodyParameter(StringDecoder.decode(""), timeStamp_s + "");
        params.addBodyParameter(StringDecoder.decode(""), signStr);
        params.addBodyParameter(StringDecoder.decode(""), aid + "");
        params.addBodyParameter(StringDecoder.decode(""), nt);
        params.addBodyParameter(StringDecoder.decode(""), extra);
        params.addBodyParameter(StringDecoder.decode(""), fcmToken);
        params.addBodyParameter(StringDecoder.decode(""), channel);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    String payAppealUrl = SdkInitializer.PAY_APPEAL_URL;
                    JSONObject jsonObject = new JSONObject(result);
                    SdkUtils.log(logTag, StringDecoder.decode("") + jsonObject);
                    int code = (int) jsonObject.get(StringDecoder.decode(""));
                    String msg = (String) jsonObject.get(StringDecoder.decode(""));
                    if (code == 0) {
                        //创建订单成功
                        //获取订单信息
                        JSONObject data = (JSONObject) jsonObject.get(StringDecoder.decode(""));
                        //获取创建的订单号
                        orderId = data.getString(StringDecoder.decode(""));
                        // The order id is kept in the orderId field for failure reports and in
                        // UserInfo, then attached to the purchase so reportPurchase can send it
                        // back.
                        SdkUtils.log(logTag, StringDecoder.decode("") + orderId);
                        //保存订单号到user对象
                        UserInfo userInfo = UserInfo.getUserinfoInstance();
                        userInfo.setOrderId(orderId);
                        // Runs before the dialog is closed; the billing sheet opens later, from
                        // the product-details callback.
                        launchPurchaseFlow(productKey, orderId);
                        LoadingDialog.dismissLoading();
                    } else if (code == 500005) {
                        String text = activity.getString(R.string.code500005_sdk);
                        SdkManager.getInstance().showCodeDialog(activity, text, code, payAppealUrl);
                    } else if (code == 500006) {
                        String text = activity.getString(R.string.code500006_sdk);
                        SdkManager.getInstance().showCodeDialog(activity, text, code, payAppealUrl);
                    } else if (code == 500007) {
                        String text = activity.getString(R.string.code500007_sdk);
                        SdkManager.getInstance().showCodeDialog(activity, text, code, payAppealUrl);

                    } else if (code == 500008) {
                        String text = activity.getString(R.string.code500008_sdk);
                        SdkManager.getInstance().showCodeDialog(activity, text, code, "");
                    } else {
                        // handleErrorCode receives all nonzero codes outside 500005 to 500008,
                        // together with the server's message.
                        SdkUtils.handleErrorCode(activity, code, msg);
                        SdkUtils.log(logTag, StringDecoder.decode("") + msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismissLoading();
                        }
                    }, 1500);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(logTag, StringDecoder.decode("") + ex.toString());
                ToastUtil.showRes(R.string.code100300_creat_order_error);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 发起支付
     *
     * @param skuId
     * @param orderId
     */
    private void launchPurchaseFlow(String skuId, String orderId) {
        // The user id is attached as the profile identifier and the server order id as the account
        // identifier; purchaseListener and restorePurchases read them back to report the purchase.
        UserInfo userInfo = UserInfo.getUserinfoInstance();
        String role_id = userInfo.getUserId();
        // Product ids are lowercased with Locale.ROOT, so a key such as "Gem_100" is queried as
        // "gem_100" whatever the device language.
        final String productKey = skuId.toLowerCase(Locale.ROOT);
        if (!isConnected) {
            startConnection();
        }
        // When the client is not ready, for example right after startConnection above, nothing is
        // launched and no message is shown.
        if (billingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(productKey);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(StringDecoder.decode(""));
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    SdkUtils.log(logTag, StringDecoder.decode("") + skuList.get(0));
                    SdkUtils.log(logTag, StringDecoder.decode("") + (skuDetailsList != null ? skuDetailsList.size() : 0));

                    // An empty list means the store knows no such product and shows a toast; a
                    // null list shows nothing.
                    if (skuDetailsList != null && skuDetailsList.size() == 0) {
                        ToastUtil.showRes(R.string.sdk_pay_sku_error);
                    }
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && skuDetailsList != null) {
                        // Opens the billing sheet once per returned product; with the single id
                        // queried that is at most once, on the activity stored by init.
                        for (SkuDetails skuDetails : skuDetailsList) {
                            skuDetails.getSku();
                            SdkUtils.log(logTag, StringDecoder.decode("") + skuDetails.toString());
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                                    .setObfuscatedAccountId(orderId).setObfuscatedProfileId(role_id)
                                    .build();
                            billingClient.launchBillingFlow(activity, flowParams);
                        }
                    }
                }
            });
        }
    }

    /**
     * 消费订单，谷歌支付流程需要消耗，否则不能再买这个商品
     *
     * @param ptoken
     */
    private void consumePurchase(String ptoken) {
        // Consuming removes the purchase from the store's owned list so the same one-time product
        // can be bought again; the result is only logged.
        SdkUtils.log(logTag, StringDecoder.decode("") + ptoken);
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(ptoken).build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                SdkUtils.log(logTag, StringDecoder.decode("") + purchaseToken);
            }
        });

    }

    /**
     * 发起上报
     */
    private void reportPurchase(String notifyUrl, String tokenId, String orderId, String signature, String userId, String roleId, String packageName, long payTime, String skuId) {
        // Here userId holds the server order id from the account identifier, roleId the user id
        // from the profile identifier, orderId the store's order id and signature the store's
        // purchase signature.
        SdkUtils.log(logTag, StringDecoder.decode(""));
        LoadingDialog.dismissLoading();

        //第一步，补齐必要参数
        appId = SdkInitializer.appId;
        // Re-reads the key and SDK version along with appId above, so signing uses the current
        // SdkInitializer values.
        signSecret = SdkInitializer.appKey;
        sdkVersion = Constants.SDK_VERSION;
        String nt = NetworkInfo.getNetworkTypeName(activity);
        int aid = SdkUtils.getAid(activity);
        // The purchase time in milliseconds is written as a plain decimal string, for example
        // 1234567890123L becomes "1234567890123".
        String pt = new BigDecimal(payTime).toPlainString();

        //1.拼凑字符串md5
        signParams = new LinkedHashMap<>();
        // Seven values are signed; the body sends them in the same order, then the MD5 signature,
        // then the package name, purchase token, store signature, aid, network type and channel
        // unsigned.
        signParams.put(StringDecoder.decode(""), roleId);
        signParams.put(StringDecoder.decode(""), "" + sdkVersion);
        signParams.put(StringDecoder.decode(""), appId);
        signParams.put(StringDecoder.decode(""), skuId);
        signParams.put(StringDecoder.decode(""), userId);
        signParams.put(StringDecoder.decode(""), orderId);
        signParams.put(StringDecoder.decode(""), pt);
        paramKeys = new ArrayList<>();
        for (String key : signParams.keySet()) {
            paramKeys.add(key);
        }
        StringBuffer array = new StringBuffer();
        for (int i = 0; i < paramKeys.size(); i++) {
            String key = paramKeys.get(i);
            array.append(key + StringDecoder.decode("") + signParams.get(key) + StringDecoder.decode(""));
        }
        // Uses the same pair format and key-hashing as the other requests, and keeps the result in
        // the signature field.
        this.signature = DeviceUtils.md5(array.toString() + signSecret);
        SdkUtils.log(logTag, StringDecoder.decode("") + array.toString());
        SdkUtils.log(logTag, StringDecoder.decode("") + this.signature);
        SdkUtils.log(logTag, StringDecoder.decode("") + notifyUrl);
        //参数准备完毕，进行上报
        String channel = SdkUtils.getChannel(activity);

        RequestParams params = new RequestParams(notifyUrl);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), roleId);
        params.addBodyParameter(StringDecoder.decode(""), "" + sdkVersion);
        params.addBodyParameter(StringDecoder.decode(""), appId);
        params.addBodyParameter(StringDecoder.decode(""), skuId);
        params.addBodyParameter(StringDecoder.decode(""), userId);
        params.addBodyParameter(StringDecoder.decode(""), orderId);
        params.addBodyParameter(StringDecoder.decode(""), pt);
        // The MD5 signature from this request is sent first; a few fields below, the store's own
        // purchase signature from the parameter is sent as well.
        params.addBodyParameter(StringDecoder.decode(""), this.signature);
        params.addBodyParameter(StringDecoder.decode(""), packageName);
        params.addBodyParameter(StringDecoder.decode(""), tokenId);
        params.addBodyParameter(StringDecoder.decode(""), signature);
        params.addBodyParameter(StringDecoder.decode(""), aid + "");
        params.addBodyParameter(StringDecoder.decode(""), nt);
        params.addBodyParameter(StringDecoder.decode(""), channel);
        UserInfo userInfo = UserInfo.getUserinfoInstance();
        userInfo.getRoleLevel();
        String userId2 = userInfo.getUserId();
        String roleId2 = userInfo.getRoleId();
        String serverId = userInfo.getServerId();
        String price = userInfo.getOrderMoney();

        // The analytics event mixes UserInfo values with the store order id and, under another
        // key, the server order id carried by userId.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(StringDecoder.decode(""), userId2);
        dataMap.put(StringDecoder.decode(""), serverId);
        dataMap.put(StringDecoder.decode(""), roleId2);
        dataMap.put(StringDecoder.decode(""), orderId);
        dataMap.put(StringDecoder.decode(""), appId);
        dataMap.put(StringDecoder.decode(""), price);
        dataMap.put(StringDecoder.decode(""), userId);
        // The event is sent before the post, so it is logged whether or not verification succeeds.
        SdkManager.getInstance().trackEvent(activity, StringDecoder.decode(""), dataMap);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SdkUtils.log(logTag, StringDecoder.decode("") + result);
                //上报成功，核销订单
                consumePurchase(tokenId);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get(StringDecoder.decode(""));
                    String msg = (String) jsonObject.get(StringDecoder.decode(""));
                    // Only code 0 shows the success toast; other codes go to handleErrorCode with
                    // the server message.
                    if (code == 0) {//上报成功,提示
                        String desc = jsonObject.optString(StringDecoder.decode(""));
                        SdkUtils.log(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + desc);
                        ToastUtil.showRes(R.string.sdk_pay_success);
                    } else {
                        SdkUtils.handleErrorCode(activity, code, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SdkUtils.log(logTag, StringDecoder.decode("") + ex.toString());
                // A failed post sends the same data again under another event name, closes the
                // dialog and shows a network toast.
                SdkManager.getInstance().trackEvent(activity, StringDecoder.decode(""), dataMap);
                LoadingDialog.dismissLoading();
                ToastUtil.showRes(R.string.sdk_network_fail2);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 上报订单支付结果
     *
     * @param activity
     * @param orderId
     * @param tips
     */
    public void reportOrderPayment(Activity activity, String orderId, String tips) {
        // Reads app id, key, version and URL straight from SdkInitializer and Constants rather
        // than from this object's fields.
        String app_id = SdkInitializer.appId;
        String secret = SdkInitializer.appKey;
        String version = Constants.SDK_VERSION;
        String url = SdkInitializer.REPORT_ORDER_URL;
        long timeStamp = System.currentTimeMillis() / 1000;//以秒为单位
        int timeStamp_s = (int) timeStamp;

        // Preferences are read with the activity passed in, while the channel below comes from the
        // activity stored by init.
        String deviceId = (String) PrefsUtil.get(activity, StringDecoder.decode(""), "");
        int aid = SdkUtils.getAid(activity);
        // Six values are signed, including the tip text; the body repeats them, then adds the
        // signature, aid and channel unsigned.
        signParams = new LinkedHashMap<>();
        signParams.put(StringDecoder.decode(""), deviceId);
        signParams.put(StringDecoder.decode(""), "" + version);
        signParams.put(StringDecoder.decode(""), app_id);
        signParams.put(StringDecoder.decode(""), orderId);
        signParams.put(StringDecoder.decode(""), timeStamp_s + "");
        signParams.put(StringDecoder.decode(""), tips);
        //取值得到签名
        paramKeys = new ArrayList<>();
        for (String key : signParams.keySet()) {
            paramKeys.add(key);
        }
        StringBuffer array = new StringBuffer();
        for (int i = 0; i < paramKeys.size(); i++) {
            String key = paramKeys.get(i);
            array.append(key + StringDecoder.decode("") + signParams.get(key) + StringDecoder.decode(""));
        }
        // Overwrites the shared signature field, the same field reportPurchase writes.
        signature = DeviceUtils.md5(array.toString() + secret);
        SdkUtils.log(logTag, StringDecoder.decode("") + array.toString());
        SdkUtils.log(logTag, StringDecoder.decode("") + signature);
        SdkUtils.log(logTag, StringDecoder.decode("") + url);
        //参数准备完毕，进行上报
        String channel = SdkUtils.getChannel(this.activity);
        RequestParams params = new RequestParams(url);
        params.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addBodyParameter(StringDecoder.decode(""), deviceId);
        params.addBodyParameter(StringDecoder.decode(""), "" + version);
        params.addBodyParameter(StringDecoder.decode(""), app_id);
        params.addBodyParameter(StringDecoder.decode(""), orderId);
        params.addBodyParameter(StringDecoder.decode(""), timeStamp_s + "");
        params.addBodyParameter(StringDecoder.decode(""), tips);
        params.addBodyParameter(StringDecoder.decode(""), signature);
        params.addBodyParameter(StringDecoder.decode(""), aid + "");
        params.addBodyParameter(StringDecoder.decode(""), channel);

        try {
            // Fire-and-forget: the response code and description are only logged, and a failure is
            // only logged, with no retry.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    SdkUtils.log(logTag, StringDecoder.decode("") + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = (int) jsonObject.get(StringDecoder.decode(""));
                        String desc = jsonObject.optString(StringDecoder.decode(""));
                        SdkUtils.log(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + desc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    SdkUtils.log(logTag, ex.getMessage());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRelease() {
    }


}
