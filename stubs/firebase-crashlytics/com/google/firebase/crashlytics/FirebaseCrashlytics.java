// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): the crash reporter's
// singleton. It keeps the user id and writes the logs and recorded exceptions to the device log instead of
// sending them to Firebase.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception for user " + userId, throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
