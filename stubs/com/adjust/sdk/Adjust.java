// Stand-in for the Adjust Android SDK v4 (not served): keeps the config and the tracked events; no advertising id, no network.
package com.adjust.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adjust {
    /** Config given to onCreate. */
    public static AdjustConfig config;
    public static boolean enabled = true;
    /** Events given to trackEvent, in order. */
    public static final List<AdjustEvent> events = Collections.synchronizedList(new ArrayList<>());

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void onPause() {
        // sessions are not sent anywhere
    }

    public static void onResume() {
        // sessions are not sent anywhere
    }

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
    }

    /** No Adjust server has answered, so there is no adid. */
    public static String getAdid() {
        return null;
    }

    /** A device with no advertising id. */
    public static void getGoogleAdId(Context context, OnDeviceIdsRead listener) {
        listener.onGoogleAdIdRead(null);
    }
}
