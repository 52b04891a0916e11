package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

/**
 * The consent SDK's logger: every message goes to logcat at the level the caller gives, under the
 * caller's tag. The short names (c, h, d) are the forms the SDK's callers use.
 */
public final class OTLogger {
    // Tag for the calls that name none.
    private static final String DEFAULT_TAG = "OneTrust";

    private OTLogger() {
    }

    /**
     * Writes the message at the given android.util.Log level (2 verbose .. 7 assert).
     */
    public static void c(int level, String tag, String message) {
        Log.println(level, tag, String.valueOf(message));
    }

    public static void log(int level, String tag, String message) {
        c(level, tag, message);
    }

    /**
     * Writes an error under the given tag.
     */
    public static void h(String tag, String message) {
        c(Log.ERROR, tag, message);
    }

    public static void error(String tag, String message) {
        h(tag, message);
    }

    public static void logError(String tag, String message) {
        h(tag, message);
    }

    /**
     * Writes a debug message under the SDK's own tag.
     */
    public static void d(String message) {
        c(Log.DEBUG, DEFAULT_TAG, message);
    }
}
