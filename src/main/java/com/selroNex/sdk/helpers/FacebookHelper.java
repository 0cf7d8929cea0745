/*
 * Wraps the Facebook SDK for login, profile and graph lookups, and sharing, behind one lazily
 * created instance. Login and every share dialog register their callbacks on the single
 * CallbackManager held here. Results only reach those callbacks when the host activity forwards
 * its onActivityResult through this class. Graph requests use the current access token and run
 * asynchronously, reporting either the error message or one field of the returned JSON.
 */
package com.selroNex.sdk.helpers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.selroNex.sdk.listener.BaseListener;

import java.util.Arrays;
import java.util.List;

/** Facebook 登录、资料、图谱请求与分享 */
public class FacebookHelper {
    /**
     * Read permissions requested at login: the basic profile and the email address.
     */
    private static final List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "email");

    private static FacebookHelper instance = null;

    /**
     * Shared by login and share, so one onActivityResult call routes every pending result.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static FacebookHelper getInstance() {
        if (instance == null) {
            instance = new FacebookHelper();
        }
        return instance;
    }

    public void init(Activity activity) {
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
    }

    public void login(Activity activity, FacebookCallback<LoginResult> callback) {
        LoginManager loginManager = LoginManager.getInstance();
        // The callback is registered before the login screen opens, so the result has somewhere to
        // go when it returns.
        loginManager.registerCallback(callbackManager, callback);
        loginManager.logInWithReadPermissions(activity, READ_PERMISSIONS);
    }

    /** 点击按钮时登录 */
    public void loginWithButton(Button button, final Activity activity, final FacebookCallback<LoginResult> callback) {
        // Each tap starts a fresh login with the activity and callback captured here.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(activity, callback);
            }
        });
    }

    public void logOut() {
        LoginManager.getInstance().logOut();
    }

    /** SDK 注销时退出 Facebook */
    public void logOutWithSdk() {
        logOut();
    }

    /** 登录、分享页面的结果交给 CallbackManager */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** 当前用户资料，value 为用户 id */
    public void fetchProfile(final ProfileCallback callback) {
        // Requests the "me" path with the current token. The response arrives later on the
        // callback, not as a return value.
        GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "me", new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() != null) {
                    // On error only onFailed runs; the return stops the success path.
                    callback.onFailed(response.getError().getErrorMessage());
                    return;
                }
                ProfileResult info = new ProfileResult();
                // optString gives a non-null default when the id field is absent.
                info.value = response.getJSONObject().optString("id");
                callback.onProfileLoaded(info);
            }
        }).executeAsync();
    }

    /**
     * Adapts fetchProfile to BaseListener: success passes code 0 with the user id, and failure
     * passes code 1 with the error message.
     */
    public void fetchProfileListener(final BaseListener listener) {
        fetchProfile(new ProfileCallback() {
            @Override
            public void onProfileLoaded(ProfileResult info) {
                listener.onSuccess(0, info.value);
            }

            @Override
            public void onFailed(String message) {
                listener.onFail(1, message);
            }
        });
    }

    /** 请求图谱路径，返回其中的用户名 */
    public void requestGraph(String graphPath, final GraphCallback callback) {
        GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), graphPath, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() != null) {
                    callback.onFailed(response.getError().getErrorMessage());
                    return;
                }
                // Only the name field of the response is passed on, whatever path was requested.
                callback.onGraphLoaded(response.getJSONObject().optString("name"));
            }
        }).executeAsync();
    }

    /**
     * Builds a link share from the URL string, with tag shown as the quote text.
     */
    public void shareLink(Activity activity, String url, String tag, ShareCallback callback) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote(tag)
                .build();
        share(activity, content, callback);
    }

    public void shareVideo(Activity activity, Uri videoUri, ShareCallback callback) {
        // Wraps a local video Uri in video share content.
        ShareVideo video = new ShareVideo.Builder().setLocalUrl(videoUri).build();
        share(activity, new ShareVideoContent.Builder().setVideo(video).build(), callback);
    }

    public void sharePhoto(Activity activity, Bitmap bitmap, ShareCallback callback) {
        // A single bitmap becomes a one-photo share.
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
        share(activity, new SharePhotoContent.Builder().addPhoto(photo).build(), callback);
    }

    private void share(Activity activity, ShareContent content, final ShareCallback callback) {
        // Creates a new ShareDialog for each share. Its callback is registered on the shared
        // CallbackManager before show, and each outcome maps to one ShareCallback method, with the
        // post id on success.
        ShareDialog dialog = new ShareDialog(activity);
        dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                callback.onSuccess(result.getPostId());
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callback.onError(error.getMessage());
            }
        });
        dialog.show(content);
    }

    public interface ProfileCallback {
        void onProfileLoaded(ProfileResult info);

        void onFailed(String message);
    }

    /**
     * Holds the user id that fetchProfile read from the "id" field.
     */
    public static class ProfileResult {
        public String value;
    }

    public interface GraphCallback {
        void onFailed(String message);

        void onGraphLoaded(String userName);
    }

    /**
     * Receives the post id on success, nothing on cancel, and the exception message on error.
     */
    public interface ShareCallback {
        void onSuccess(String info);

        void onCancel();

        void onError(String error);
    }
}
