// Stand-in for Facebook app events (sign-in services, not served): keeps the logged events; no network.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    /** Events logged by every logger, in order: (name, copy of the parameters or null). */
    public static final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        events.add(Pair.create(eventName, null));
    }

    public void logEvent(String eventName, Bundle parameters) {
        events.add(Pair.create(eventName, parameters == null ? null : new Bundle(parameters)));
    }
}
