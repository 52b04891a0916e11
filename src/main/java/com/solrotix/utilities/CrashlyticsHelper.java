package com.solrotix.utilities;

import android.util.Log;

/**
 * The app's one place for crash-report breadcrumbs and caught exceptions. No crash reporting
 * service is bundled with this build, so the breadcrumbs and exceptions go to the device log
 * under one tag, whatever the build type.
 */
public final class CrashlyticsHelper {

    private static final String TAG = "CrashlyticsHelper";

    private CrashlyticsHelper() {
    }

    /**
     * Leaves a breadcrumb message; a null message is logged as "null".
     */
    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * Records a caught exception that the caller has handled.
     */
    public static void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.w(TAG, throwable.toString(), throwable);
    }

    /**
     * Records a caught exception as an error and leaves its message as a breadcrumb too.
     */
    public static void logAndReportException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        log(throwable.getMessage());
        Log.e(TAG, throwable.toString(), throwable);
    }
}
