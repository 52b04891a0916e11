// Stands in for Braze's com.braze.push.BrazeFirebaseMessagingService (android-sdk-ui, not served; the served
// android-sdk-base has no push classes): Braze's check whether a push is Braze's — its data carries the "_ab" key,
// as the app's own messaging services also read it — and if so its display. Braze's notification UI is not in this
// build, so a Braze push is claimed (the app does not show it as its own) and only noted in the device log.
package com.braze.push;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class BrazeFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "BrazeFirebaseMessaging";

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        if (!remoteMessage.getData().containsKey("_ab")) {
            return false;
        }
        Log.i(TAG, "Braze push received; Braze's notification UI is not in this build, so it is not shown");
        return true;
    }
}
