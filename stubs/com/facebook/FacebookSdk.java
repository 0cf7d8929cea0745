// Stand-in for the Facebook SDK core (sign-in services, not served): SDK start-up.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context applicationContext) {
        // nothing to set up: no Facebook app or servers here
    }
}
