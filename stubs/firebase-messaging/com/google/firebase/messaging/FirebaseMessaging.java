// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (firebase-messaging,
// not served): this build has no push service, so no registration token can be had and getToken's task fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * The device's registration token for push messages: a failed task, as no push service is registered.
     */
    public Task<String> getToken() {
        return Tasks.forException(new IOException("No push service: no registration token"));
    }
}
