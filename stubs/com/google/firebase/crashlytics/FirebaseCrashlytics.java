// Stand-in for Firebase Crashlytics (not served): keeps the custom keys and log lines; no network.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    /** Keys given to setCustomKey (last value wins). */
    public static final Map<String, String> keys = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Lines given to log, in order. */
    public static final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    private static FirebaseCrashlytics instance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public void log(String message) {
        logs.add(message);
    }
}
