// Stand-in for Firebase Cloud Messaging (not served): the token request fails, as on a device without Play services.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return new Task<>(null, new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
