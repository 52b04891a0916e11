package com.lansano.otpublishers.headless.Internal.Helper;

import android.util.Log;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/**
 * Logs a failure: a leading text and the error's message (which may be null) as one error line
 * under the given tag, or a caught exception at the level the caller gives.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String text, String errorMessage, String tag) {
        OTLogger.c(Log.ERROR, tag, text + errorMessage);
    }

    public static void logError(String text, String errorMessage, String tag) {
        log(text, errorMessage, tag);
    }

    public static void logException(String text, Throwable e, int level, String tag) {
        OTLogger2.log(text, e, level, tag);
    }
}
