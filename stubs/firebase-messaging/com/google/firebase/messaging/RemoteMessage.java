// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (firebase-messaging, not
// served): a push message, its data payload held as the bundle it arrives in.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The message's data payload: its string entries by key, without the keys that FCM reserves for itself
     * ("from", "message_type" and those starting with "google." or "gcm.").
     */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            boolean reserved = key.equals("from") || key.equals("message_type")
                    || key.startsWith("google.") || key.startsWith("gcm.");
            if (value instanceof String && !reserved) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
