// Stand-in for Facebook share (sign-in services, not served): a share reports cancel unless a test sets a post id.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    /** Request code of the share screen; its result comes back through CallbackManager.onActivityResult. */
    public static final int REQUEST_CODE = 64207;
    /** The post id a share answers with (on RESULT_OK); null: the user cancels. */
    public static String postId;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && postId != null) {
                callback.onSuccess(new Sharer.Result(postId));
            } else {
                callback.onCancel();
            }
        });
    }

    public void show(ShareContent content) {
        activity.startActivityForResult(new Intent("com.facebook.SHARE"), REQUEST_CODE);
    }
}
