package com.solrotix.watchespn.sdk;

import android.util.Log;

/**
 * Logging of the watch SDK. Watchespn.configure sets debug from Configure.debug(); every method
 * forwards to android.util.Log only while debug is on, otherwise nothing is logged.
 */
public final class LogUtils {

    private static final String LOG_PREFIX = "watchespn_";
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private static volatile boolean debug;

    private LogUtils() {
    }

    public static void configure(boolean debug) {
        LogUtils.debug = debug;
    }

    /**
     * The prefix plus the class's simple name, cut so the tag stays within the 23 characters
     * android.util.Log allows.
     */
    public static String makeLogTag(Class<?> cls) {
        String name = cls.getSimpleName();
        if (name.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            return LOG_PREFIX + name.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH);
        }
        return LOG_PREFIX + name;
    }

    public static void LOGD(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void LOGD(String tag, String message, Throwable cause) {
        if (debug) {
            Log.d(tag, message, cause);
        }
    }

    public static void LOGW(String tag, String message) {
        if (debug) {
            Log.w(tag, message);
        }
    }

    public static void LOGW(String tag, String message, Throwable cause) {
        if (debug) {
            Log.w(tag, message, cause);
        }
    }

    public static void LOGE(String tag, String message) {
        if (debug) {
            Log.e(tag, message);
        }
    }

    public static void LOGE(String tag, String message, Throwable cause) {
        if (debug) {
            Log.e(tag, message, cause);
        }
    }
}
