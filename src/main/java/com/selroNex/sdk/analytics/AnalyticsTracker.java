package com.selroNex.sdk.analytics;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.helpers.SdkInitializer;

import java.util.HashMap;

public class AnalyticsTracker {
    private Context context;
    private String eventPrefix = Constants.defaultPrefix;
    private HashMap<String, String> callbackParams = new HashMap<>();
    private static AnalyticsTracker instance;
    private static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsTracker(Context context) {
        this.context = context;
    }

    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return instance;
    }

    public void trackBasicEventA() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);
        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventB(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventC(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventD(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        eventBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventE(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventF(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventG(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventH(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventI(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventJ(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventK(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventL(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventM(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventN(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventO(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventP(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackEventQ(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventB() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventC() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventD() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventE() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventF() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventG() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventH() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventI() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventJ() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventK() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventL() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventM() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventN() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventO() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventP(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventQ(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);
    }

    public void trackThreeParamEventR(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);
    }

    public void trackSimpleEventS() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventT() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventU(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventV(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventW() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventX() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventY() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventZ() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventE(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventP() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void onPauseTracking() {
        Adjust.onPause();
    }

    public void onResumeTracking() {
        Adjust.onResume();
    }

    public void trackThreeParamEventB(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventC(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventD(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventH(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventI(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventA() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventJ(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventK(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackTwoFieldEvent(String gameFeeling, String publicFans) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), gameFeeling);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), publicFans);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), gameFeeling);
        eventBundle.putString(StringDecoder.decode(""), publicFans);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSixFieldEvent(String userId, String serverId, String level, String roleId, String changeNum, String actionType) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), level);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), changeNum);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), actionType);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        eventBundle.putString(StringDecoder.decode(""), level);
        eventBundle.putString(StringDecoder.decode(""), changeNum);
        eventBundle.putString(StringDecoder.decode(""), actionType);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventF(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackFourFieldEvent(String userId, String serverId, String level, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), level);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        eventBundle.putString(StringDecoder.decode(""), level);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void logDynamicEventFive(String userId, String serverId, String level, String roleId, String eventSuffix) {
        // The event key is a decoded prefix followed by the given suffix
        String dynamicEvent = StringDecoder.decode("") + eventSuffix;
        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        String event = "";
        if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        }

        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);
    }

    public void trackThreeParamEventG(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeFieldEvent(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackPurchase(
            String purchaseProductName,
            String purchaseProductPrice,
            String purchaseCurrency,
            String purchaseType,
            String revenue,
            String latestVersionName,
            String transactionId
    ) {
        float purchaseRevenue = Float.valueOf(revenue);
        String sharedSecret = SdkInitializer.appSecret;
        String event = EventTokens.get(context, StringDecoder.decode(""));

        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.setRevenue(purchaseRevenue, StringDecoder.decode(""));
        adjustEvent.setOrderId(transactionId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), purchaseProductName);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), purchaseProductPrice);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), latestVersionName);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), purchaseCurrency);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), purchaseType);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), sharedSecret);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), purchaseProductName);
        eventBundle.putString(StringDecoder.decode(""), purchaseProductPrice);
        eventBundle.putString(StringDecoder.decode(""), latestVersionName);
        eventBundle.putString(StringDecoder.decode(""), purchaseCurrency);
        eventBundle.putString(StringDecoder.decode(""), purchaseType);
        eventBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventQ() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackSimpleEventR() {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    private void logDynamicEvent(String userId, String serverId, String eventSuffix, String roleId) {
        // The event key is a decoded prefix followed by the given suffix
        String dynamicEvent = StringDecoder.decode("") + eventSuffix;
        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        String event = "";
        if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        }

        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);
    }

    public void trackThreeParamEventAA(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackFourParamEventBB(String userId, String serverId, String level, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), level);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        eventBundle.putString(StringDecoder.decode(""), level);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackFourParamEventC(String userId, String serverId, String level, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), level);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        eventBundle.putString(StringDecoder.decode(""), level);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackFourParamEventD(String userId, String serverId, String level, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), level);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        eventBundle.putString(StringDecoder.decode(""), level);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void forwardDynamicEvent(String userId, String serverId, String eventSuffix, String roleId) {
        logDynamicEvent(userId, serverId, eventSuffix, roleId);
    }

    public void logDynamicEventG(String userId, String serverId, String eventSuffix, String roleId) {
        // The event key is a decoded prefix followed by the given suffix
        String dynamicEvent = StringDecoder.decode("") + eventSuffix;
        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        String event = "";
        if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        }

        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);
    }

    public void trackFourParamEventH(String userId, String serverId, String level, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), level);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), level);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackFourParamEventI(String userId, String serverId, String level, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), level);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), level);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackFourParamEventJ(String userId, String serverId, String level, String roleId) {
        String sharedSecret = SdkInitializer.appSecret;
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), level);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), sharedSecret);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        eventBundle.putString(StringDecoder.decode(""), level);
        eventBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackFourParamEventK(String userId, String serverId, String level, String roleId) {
        String sharedSecret = SdkInitializer.appSecret;
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), level);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), sharedSecret);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);
        eventBundle.putString(StringDecoder.decode(""), level);
        eventBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventL(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventM(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventN(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventO(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventS(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventT(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventW(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventX(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventY(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    public void trackThreeParamEventZ(String userId, String serverId, String roleId) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), userId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), serverId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), roleId);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), userId);
        eventBundle.putString(StringDecoder.decode(""), serverId);
        eventBundle.putString(StringDecoder.decode(""), roleId);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }
}
