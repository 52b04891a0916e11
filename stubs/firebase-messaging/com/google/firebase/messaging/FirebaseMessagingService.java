// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging,
// not served): the service that push messages and new registration tokens are handed to. This build has no push
// service, so nothing binds to it and the two hooks are only reached when a caller hands a message in itself;
// left unoverridden they note the call in the device log.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class FirebaseMessagingService extends Service {
    private static final String TAG = "FirebaseMessaging";

    @Override
    public IBinder onBind(Intent intent) {
        // Started, not bound: no push service binds to it here.
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Message received, not handled: " + remoteMessage.getData());
    }

    public void onNewToken(String token) {
        Log.d(TAG, "New registration token, not handled");
    }
}
