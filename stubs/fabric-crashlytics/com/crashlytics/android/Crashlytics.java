// Stand-in for Fabric Crashlytics (com.crashlytics.android.Crashlytics, not served): hands the logs, exceptions,
// keys and user id on to the Firebase Crashlytics stand-in, which writes them to the device log.
package com.crashlytics.android;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void start(Context context) {
        FirebaseCrashlytics.getInstance().log("Crashlytics started for " + context.getPackageName());
    }

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void setUserIdentifier(String identifier) {
        FirebaseCrashlytics.getInstance().setUserId(identifier == null ? "" : identifier);
    }

    public static void setString(String key, String value) {
        FirebaseCrashlytics.getInstance().log(key + " = " + value);
    }
}
