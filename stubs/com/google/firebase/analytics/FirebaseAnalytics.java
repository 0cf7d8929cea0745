// Stand-in for Firebase Analytics (not served): keeps the logged events and the user id; no network.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {
    /** Events given to logEvent, in order: (name, copy of the parameters). */
    public static final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    /** Last id given to setUserId. */
    public static String userId;

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }

    public void setUserId(String id) {
        userId = id;
    }
}
