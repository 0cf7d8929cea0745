/*
 * Sends app events to Adjust and Firebase Analytics through one shared tracker; getInstance
 * creates it and also sets the static Firebase handle. Most methods look up an Adjust token with
 * EventTokens.get, using the stored context and a decoded key. They attach the caller's strings as
 * Adjust callback parameters and track the event, then log the same strings in a Bundle to
 * Firebase if the handle is set. The three dynamic methods join a decoded prefix to a caller
 * suffix and pick the token and Firebase name by matching that key. trackPurchase and two
 * four-field methods also send SdkInitializer.appSecret to Adjust.
 */
package com.selroNex.sdk.analytics;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selroNex.sdk.StringDecoder;
import com.selroNex.sdk.helpers.SdkInitializer;

import java.util.HashMap;

/**
 * Every tracking method reads two things: the context captured when the single instance was built,
 * and the static Firebase handle. The instance methods can only be reached through the object
 * getInstance returns.
 */
public class AnalyticsTracker {
    /**
     * Set only by the first getInstance call. Later calls that pass a different context do not
     * replace it, so each EventTokens.get lookup keeps using this first context.
     */
    private Context context;
    private String eventPrefix = Constants.defaultPrefix;
    private HashMap<String, String> callbackParams = new HashMap<>();
    /**
     * Created lazily by getInstance and never cleared, so after the first call every caller shares
     * this one object.
     */
    private static AnalyticsTracker instance;
    /**
     * Static and reassigned on each getInstance call. Each Firebase step below checks it for null,
     * and only the Adjust half of an event is sent while it is unset.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Private, so getInstance is the only way to get a tracker and the context is stored exactly
     * once.
     */
    private AnalyticsTracker(Context context) {
        this.context = context;
    }

    /**
     * Returns the same tracker on every call after the first. Example: getInstance(a) followed by
     * getInstance(b) gives a tracker that still looks up tokens with a, while the Firebase handle
     * is fetched again from b.
     */
    public static AnalyticsTracker getInstance(Context context) {
        // The instance is checked without locking, so the first-call branch decides which context
        // is kept.
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        // Runs on every call, not only when the instance is created, so the Firebase handle always
        // comes from the most recent context passed in.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return instance;
    }

    /**
     * Sends an event with no caller data. Adjust gets the token found for a decoded key, and
     * Firebase gets an empty Bundle under a decoded event name.
     */
    public void trackBasicEventA() {
        // Whatever EventTokens.get returns goes straight into AdjustEvent with no check. If the
        // lookup throws, neither service is contacted.
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        // Adjust is sent before the Firebase step, so if this call throws, Firebase never logs the
        // event.
        Adjust.trackEvent(adjustEvent);
        //Firebase event
        Bundle eventBundle = new Bundle();
        // The Bundle is empty, so Firebase records only the event name. The whole step is skipped
        // while the static handle is null.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Sends three caller strings to both services. Each argument becomes an Adjust callback
     * parameter and a Firebase Bundle entry under decoded keys, in the order first, second, third.
     */
    public void trackEventB(String first, String second, String third) {
        // The token key, the parameter names and the Firebase event name are all decoded
        // separately. Only the decoded values tie an argument to its name on each service.
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        // Callback parameters must be added before Adjust.trackEvent below. Anything added to the
        // object after tracking would not reach Adjust.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        // Adjust is tracked before the Bundle is even built, so a failure in the Firebase half
        // cannot undo the Adjust event.
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        // The Bundle keys are decoded independently of the Adjust parameter names above, so the
        // two services can file the same value under different names.
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        // When the handle is null, only Adjust has received this event, so counts on the two
        // services can differ.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow as trackEventB. Only the decoded token key, parameter names and
     * Firebase event name differ.
     */
    public void trackEventC(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        // Parameters keep the argument order. A caller that swaps first and third swaps the
        // reported values on both services.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        // Puts the same three arguments as the Adjust call, so both services get an identical set
        // of values for this event.
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        // Firebase is logged only after Adjust has been sent, and only with a non-null handle.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Like the other three-argument events, except both payloads get a fourth entry whose name and
     * value are both decoded constants, so no caller can change it.
     */
    public void trackEventD(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        // The fourth Adjust parameter takes its value from StringDecoder, not from any argument,
        // so it is identical on every call.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);
        // Mirrors the fixed Adjust parameter above, so the Firebase payload also holds four
        // entries.
        eventBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three caller strings go to Adjust and then Firebase. Each argument is passed on exactly as
     * given, including null, to both addCallbackParameter and putString.
     */
    public void trackEventE(String first, String second, String third) {
        // The token key is a decoded constant, so this method always reports under the same Adjust
        // token for a given context.
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        // Bundle entries are written in the same order as the Adjust parameters. Keeping the two
        // lists aligned makes each value land under the matching name on both services.
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event with the same two-step path as trackEventB. The decoded names are the only
     * difference.
     */
    public void trackEventF(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        // After this call, the Adjust half is complete whether or not Firebase logging happens
        // below.
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Reports three caller strings to both services under this event's own decoded token key and
     * Firebase name.
     */
    public void trackEventG(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        // Each argument goes in under its own decoded name.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event. Adjust is tracked first, then Firebase gets a Bundle with the same three
     * values if the static handle exists.
     */
    public void trackEventH(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        // First, second and third are attached in that fixed order.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow as trackEventB, under this event's own decoded token key and event
     * name.
     */
    public void trackEventI(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        // Each putString uses its own decoded key.
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three caller strings reported to both services. Nothing is validated, so empty or null
     * values reach Adjust and Firebase as given.
     */
    public void trackEventJ(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackEventK(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        // Callback parameters are attached before Adjust.trackEvent.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Sends three strings to Adjust as callback parameters, then the same strings to Firebase in a
     * Bundle.
     */
    public void trackEventL(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        // When the handle is null, this event exists only on Adjust.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event. The context stored at first construction drives the token lookup,
     * whatever context the caller currently holds.
     */
    public void trackEventM(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackEventN(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        // The Bundle entries match the Adjust parameters one to one.
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three caller strings go to both services in argument order. Adjust is always tracked;
     * Firebase is logged only when the handle is set.
     */
    public void trackEventO(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackEventP(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        // The Firebase step is guarded by the null check on the static handle.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event. It has its own decoded token key, parameter names and event name, but the
     * same Adjust-then-Firebase order.
     */
    public void trackEventQ(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Parameterless event, same shape as trackBasicEventA: an Adjust token lookup and track, then
     * an empty-Bundle Firebase log.
     */
    public void trackSimpleEventB() {
        // Only the decoded key given to EventTokens.get sets which Adjust event this call counts
        // as.
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        // The empty Bundle means Firebase records just the decoded event name, with no parameters.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Parameterless event. Adjust is tracked with the token found for a decoded key, then Firebase
     * logs an empty Bundle under a decoded name.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Parameterless event. A failure in the token lookup stops both the Adjust and the Firebase
     * step.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Sends no caller data. Adjust gets a bare event, and Firebase gets the event name with an
     * empty Bundle.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Parameterless event that reaches Adjust even when Firebase logging is skipped for a null
     * handle.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Parameterless event. The token depends only on the stored context and one decoded key.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Parameterless event: a bare Adjust track followed by a guarded Firebase log with no
     * parameters.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Parameterless event. It sends to Adjust first, then to Firebase only if getInstance has set
     * the handle.
     */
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

    /**
     * Three caller strings reported to both services with matching names, in the order first,
     * second, third.
     */
    public void trackThreeParamEventP(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        // These Bundle entries repeat the three Adjust parameter values.
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three caller strings sent to Adjust only. There is no Firebase step, so this event never
     * appears in Firebase Analytics.
     */
    public void trackThreeParamEventQ(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        // The method ends after the Adjust call, so it never reads the Firebase handle.
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Adjust-only event with three callback parameters, the same shape as trackThreeParamEventQ
     * but with its own decoded token key.
     */
    public void trackThreeParamEventR(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Parameterless event, sent to Adjust and then, with an empty Bundle, to Firebase.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Three-value event. The same three arguments go to Adjust as callback parameters and to
     * Firebase as Bundle strings.
     */
    public void trackThreeParamEventU(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventV(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Parameterless event: an Adjust token lookup and track, then an empty-Bundle Firebase log
     * when the handle exists.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Parameterless event whose Adjust and Firebase names are both decoded constants.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Three-value event sent to Adjust first and then to Firebase, each value under its own
     * decoded name.
     */
    public void trackThreeParamEventE(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Parameterless event that follows the trackSimpleEvent pattern.
     */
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

    /**
     * Forwards pause to Adjust. It belongs in the host activity's onPause, paired with
     * onResumeTracking, so Adjust can manage its sessions.
     */
    public void onPauseTracking() {
        Adjust.onPause();
    }

    /**
     * Counterpart of onPauseTracking. Call it from the host activity's onResume so Adjust knows
     * the app is in the foreground again.
     */
    public void onResumeTracking() {
        Adjust.onResume();
    }

    /**
     * Three caller strings, reported with matching names to Adjust and then to Firebase if the
     * handle is set.
     */
    public void trackThreeParamEventB(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventC(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event whose payloads hold first, second and third in that order on both
     * services.
     */
    public void trackThreeParamEventD(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventH(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three caller strings. A null argument is passed on as is to both services.
     */
    public void trackThreeParamEventI(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Parameterless event, sent to Adjust and then to Firebase with an empty Bundle.
     */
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

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventJ(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event in which the Adjust half is sent even if the Firebase handle is missing.
     */
    public void trackThreeParamEventK(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Sends two caller strings under decoded names, first to Adjust as callback parameters and
     * then to Firebase as Bundle strings.
     */
    public void trackTwoFieldEvent(String first, String second) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        // Holds the same two values as the Adjust parameters, in the same order.
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Six caller strings reported to both services. Both payloads are filled in the order first,
     * second, fourth, third, fifth, sixth, so each name pairs with the same argument on Adjust and
     * on Firebase.
     */
    public void trackSixFieldEvent(String first, String second, String third, String fourth, String fifth, String sixth) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        // The fourth argument is added before the third, matching the putString order below.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fifth);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), sixth);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        // Keeps the same fourth-before-third order as the Adjust parameters, so the two payload
        // lists line up.
        eventBundle.putString(StringDecoder.decode(""), fourth);
        eventBundle.putString(StringDecoder.decode(""), third);
        eventBundle.putString(StringDecoder.decode(""), fifth);
        eventBundle.putString(StringDecoder.decode(""), sixth);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventF(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Four caller strings sent to both services in the order first, second, fourth, third.
     * Example: ("a","b","c","d") yields entries a, b, d, c on both sides.
     */
    public void trackFourFieldEvent(String first, String second, String third, String fourth) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        // Same fourth-before-third order as the Adjust parameters above.
        eventBundle.putString(StringDecoder.decode(""), fourth);
        eventBundle.putString(StringDecoder.decode(""), third);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Builds a key by joining a decoded prefix to eventSuffix, then tries that key against eleven
     * decoded names in turn. The first match fixes the Firebase event name and the Adjust token,
     * which is looked up with the key itself. Only first, second and fourth are sent. A null
     * suffix joins as the text null under Java string concatenation.
     */
    public void logDynamicEventFive(String first, String second, String third, String fourth, String eventSuffix) {
        // The event key is a decoded prefix followed by the given suffix
        String dynamicEvent = StringDecoder.decode("") + eventSuffix;
        //Firebase event
        Bundle eventBundle = new Bundle();
        // The Bundle is filled before the match, so whichever branch logs to Firebase sends these
        // same three values.
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), fourth);
        // Keeps its initial value when no branch matches. The Adjust event below is then built
        // from it, while no Firebase event is logged.
        String event = "";
        // The comparisons run in order and stop at the first equal name. Example: if the joined
        // key equals the name tested third, the first two tests fail, the third branch looks up
        // the token for that key and logs under its own decoded Firebase name.
        if (dynamicEvent.equals(StringDecoder.decode(""))) {
            // The joined key itself, not a separate constant, is passed to EventTokens.get. This
            // ties the Adjust token directly to the caller's suffix.
            event = EventTokens.get(context, dynamicEvent);
            // Each branch logs under a different decoded Firebase name, but all branches reuse the
            // one Bundle built above.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        } else if (dynamicEvent.equals(StringDecoder.decode(""))) {
            // Same lookup as the first branch. Only the decoded Firebase event name on the next
            // line differs.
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
            // Reached only when the four earlier names did not match the joined key.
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
            // Last name in the chain. If this test fails too, Firebase gets nothing.
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        }

        // Runs after the chain whether or not a branch matched, so an Adjust event is sent on
        // every call. Its callback parameters repeat the three Bundle values.
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Three-value event, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventG(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three caller strings, reported to Adjust first and then to Firebase with the same values and
     * order.
     */
    public void trackThreeFieldEvent(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Reports a purchase. Adjust gets the parsed revenue, a decoded currency code, the transaction
     * id as order id, five descriptive strings and the app secret. Firebase gets the five strings
     * plus a fixed decoded pair. If parsing revenue throws, nothing is sent to either service.
     */
    public void trackPurchase(
            String purchaseProductName,
            String purchaseProductPrice,
            String purchaseCurrency,
            String purchaseType,
            String revenue,
            String latestVersionName,
            String transactionId
    ) {
        // Float.valueOf throws NumberFormatException for text such as "abc" and
        // NullPointerException for null, before either service is called. Example: "4.99" becomes
        // 4.99f.
        float purchaseRevenue = Float.valueOf(revenue);
        // Read from SdkInitializer at call time, so it holds whatever value that static field has
        // when the purchase is tracked.
        String sharedSecret = SdkInitializer.appSecret;
        String event = EventTokens.get(context, StringDecoder.decode(""));

        AdjustEvent adjustEvent = new AdjustEvent(event);
        // The currency passed to setRevenue is a decoded constant, not the purchaseCurrency
        // argument, which is sent only as a callback parameter.
        adjustEvent.setRevenue(purchaseRevenue, StringDecoder.decode(""));
        // Adjust uses the order id to recognise repeated reports of the same transaction, so
        // reusing one transactionId across purchases affects revenue counts.
        adjustEvent.setOrderId(transactionId);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), purchaseProductName);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), purchaseProductPrice);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), latestVersionName);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), purchaseCurrency);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), purchaseType);
        // The app secret goes to Adjust only. The Firebase payload gets a decoded constant pair in
        // its place.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), sharedSecret);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), purchaseProductName);
        eventBundle.putString(StringDecoder.decode(""), purchaseProductPrice);
        eventBundle.putString(StringDecoder.decode(""), latestVersionName);
        eventBundle.putString(StringDecoder.decode(""), purchaseCurrency);
        eventBundle.putString(StringDecoder.decode(""), purchaseType);
        // Both the name and the value of this entry are decoded constants, so this Bundle entry is
        // identical on every purchase.
        eventBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (firebaseAnalytics != null) {
            // The Firebase payload carries no numeric revenue and no transaction id. Those reach
            // Adjust only.
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Parameterless event: an Adjust token lookup and track, then an empty-Bundle Firebase log if
     * the handle is set.
     */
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

    /**
     * Same parameterless flow, reported under this event's own decoded token key and event name.
     */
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

    /**
     * Private version of the dynamic flow with eight candidate names. It is reached through
     * forwardDynamicEvent. The suffix is the third argument, and only first, second and fourth
     * reach either service.
     */
    private void logDynamicEvent(String first, String second, String eventSuffix, String fourth) {
        // The event key is a decoded prefix followed by the given suffix
        String dynamicEvent = StringDecoder.decode("") + eventSuffix;
        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), fourth);
        // If none of the eight names matches, this value is used for the Adjust event and Firebase
        // logs nothing.
        String event = "";
        // The first equal name wins. Later branches are never checked once one matches.
        if (dynamicEvent.equals(StringDecoder.decode(""))) {
            // Looks up the token with the joined key, so each accepted suffix selects its own
            // Adjust token.
            event = EventTokens.get(context, dynamicEvent);
            // Logs the shared Bundle under this branch's decoded name, but only if the static
            // handle is set.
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
            // Final candidate. A key matching none of the eight reaches the Adjust step with no
            // token found here.
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        }

        // Sent unconditionally after the branch chain. Here Adjust is called after Firebase, the
        // reverse of the fixed-event methods.
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Three-value event, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventAA(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Four caller strings, added in the order first, second, fourth, third to both the Adjust
     * parameters and the Bundle.
     */
    public void trackFourParamEventBB(String first, String second, String third, String fourth) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        // Fourth goes before third, the same order used for the Bundle below.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), fourth);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Four-value event using the fourth-before-third order on both services.
     */
    public void trackFourParamEventC(String first, String second, String third, String fourth) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), fourth);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same four-value flow as trackFourParamEventC, under this event's own decoded names.
     */
    public void trackFourParamEventD(String first, String second, String third, String fourth) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), fourth);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Public entry to the private dynamic flow. Arguments pass through in the same order, so the
     * third one is the event suffix.
     */
    public void forwardDynamicEvent(String first, String second, String eventSuffix, String fourth) {
        logDynamicEvent(first, second, eventSuffix, fourth);
    }

    /**
     * Dynamic flow with fifteen candidate names. The decoded prefix plus eventSuffix must equal
     * one of them for Firebase to log. Adjust is sent afterwards in every case, with first, second
     * and fourth as parameters.
     */
    public void logDynamicEventG(String first, String second, String eventSuffix, String fourth) {
        // The event key is a decoded prefix followed by the given suffix
        String dynamicEvent = StringDecoder.decode("") + eventSuffix;
        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), fourth);
        // Stays unchanged when the key matches none of the fifteen names, and is then used as the
        // Adjust token.
        String event = "";
        // Tests the names in a fixed order and stops at the first match, so if two decoded names
        // were equal, the earlier branch would always win.
        if (dynamicEvent.equals(StringDecoder.decode(""))) {
            // The joined key, not a constant, chooses the Adjust token.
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
            // Fifth candidate. It is reached only after the first four comparisons fail.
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
            // Last candidate. If this fails too, the chain ends with no Firebase log.
            event = EventTokens.get(context, dynamicEvent);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
            }
        }

        // Built after the chain in every case, so Adjust always receives the three caller values
        // whatever the match result.
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Four caller strings sent to both services in plain order first, second, third, fourth,
     * unlike the fourth-before-third methods.
     */
    public void trackFourParamEventH(String first, String second, String third, String fourth) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        // Fourth comes last here, matching the Bundle order below.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);
        eventBundle.putString(StringDecoder.decode(""), fourth);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same plain-order four-value flow as trackFourParamEventH, under this event's own decoded
     * names.
     */
    public void trackFourParamEventI(String first, String second, String third, String fourth) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);
        eventBundle.putString(StringDecoder.decode(""), fourth);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Four caller strings in fourth-before-third order. Adjust also gets the app secret as a fifth
     * parameter, and Firebase gets a decoded constant pair instead.
     */
    public void trackFourParamEventJ(String first, String second, String third, String fourth) {
        // Read when the method runs, so the value sent is whatever SdkInitializer holds at that
        // moment.
        String sharedSecret = SdkInitializer.appSecret;
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        // Only Adjust receives the secret. The Firebase payload below puts a decoded constant in
        // this slot.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), sharedSecret);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), fourth);
        eventBundle.putString(StringDecoder.decode(""), third);
        // Name and value are both decoded constants, giving Firebase five entries to match
        // Adjust's five parameters.
        eventBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same flow as trackFourParamEventJ, including the app secret for Adjust and the constant pair
     * for Firebase, under this event's own decoded token key.
     */
    public void trackFourParamEventK(String first, String second, String third, String fourth) {
        String sharedSecret = SdkInitializer.appSecret;
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), fourth);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        // The secret is added last, after the four caller values.
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), sharedSecret);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), fourth);
        eventBundle.putString(StringDecoder.decode(""), third);
        eventBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventL(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three caller strings sent to Adjust and then to Firebase, both in argument order.
     */
    public void trackThreeParamEventM(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventN(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event whose Adjust half is sent even when the Firebase handle is null.
     */
    public void trackThreeParamEventO(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventS(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three caller strings, each stored under a decoded name on both services.
     */
    public void trackThreeParamEventT(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventW(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event sent to Adjust first and to Firebase second, using the shared static
     * handle.
     */
    public void trackThreeParamEventX(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Same three-value flow, reported under this event's own decoded token key and Firebase name.
     */
    public void trackThreeParamEventY(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }

    /**
     * Three-value event. The token lookup uses the context stored when the tracker was first
     * created.
     */
    public void trackThreeParamEventZ(String first, String second, String third) {
        String event = EventTokens.get(context, StringDecoder.decode(""));
        //Adjust event
        AdjustEvent adjustEvent = new AdjustEvent(event);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), first);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), second);
        adjustEvent.addCallbackParameter(StringDecoder.decode(""), third);
        Adjust.trackEvent(adjustEvent);

        //Firebase event
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), first);
        eventBundle.putString(StringDecoder.decode(""), second);
        eventBundle.putString(StringDecoder.decode(""), third);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(StringDecoder.decode(""), eventBundle);
        }
    }
}
