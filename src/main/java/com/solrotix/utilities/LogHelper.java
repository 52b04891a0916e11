package com.solrotix.utilities;

import android.util.Log;

/**
 * Every method forwards to android.util.Log only when ConfigUtils.isDebug() is true; otherwise
 * nothing is logged.
 */
public class LogHelper {

    /**
     * d log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        // In non-debug builds the message is dropped entirely, and no Crashlytics report is made.
        if (ConfigUtils.isDebug()) {
            Log.d(tag, msg);
        }

    }

    /**
     * d log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (ConfigUtils.isDebug()) {
            Log.d(tag, msg, tr);
        }

    }

    /**
     * e log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if (ConfigUtils.isDebug()) {
            Log.e(tag, msg);
        }

    }

    /**
     * e log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (ConfigUtils.isDebug()) {
            Log.e(tag, msg, tr);
        }

    }

    /**
     * The stack trace string is built and discarded; callers get nothing back from this method.
     */
    public static void getStackTraceString(Throwable tr) {
        if (ConfigUtils.isDebug()) {
            Log.getStackTraceString(tr);
        }
    }

    /**
     * i log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if (ConfigUtils.isDebug()) {
            Log.i(tag, msg);
        }

    }

    /**
     * i log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void i(String tag, String msg, Throwable tr) {
        if (ConfigUtils.isDebug()) {
            Log.i(tag, msg, tr);
        }

    }

    /**
     * The result of Log.isLoggable is discarded, so callers cannot use it to check a level.
     */
    public static void isLoggable(String tag, int level) {
        if (ConfigUtils.isDebug()) {
            Log.isLoggable(tag, level);
        }
    }

    /**
     * priority takes the android.util.Log level constants, such as Log.DEBUG.
     */
    public static void println(int priority, String tag, String msg) {
        if (ConfigUtils.isDebug()) {
            Log.println(priority, tag, msg);
        }

    }

    /**
     * v log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        if (ConfigUtils.isDebug()) {
            Log.v(tag, msg);
        }

    }

    /**
     * v log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void v(String tag, String msg, Throwable tr) {
        if (ConfigUtils.isDebug()) {
            Log.v(tag, msg, tr);
        }

    }

    /**
     * w log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if (ConfigUtils.isDebug()) {
            Log.w(tag, msg);
        }

    }

    /**
     * w log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param tr  An exception to log
     */
    public static void w(String tag, Throwable tr) {
        if (ConfigUtils.isDebug()) {
            Log.w(tag, tr);
        }

    }

    /**
     * w log
     *
     * @param tag used to identify the source of a log message. It usually--
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    public static void w(String tag, String msg, Throwable tr) {
        if (ConfigUtils.isDebug()) {
            Log.w(tag, msg, tr);
        }

    }

    /**
     * wtf is gated like the others, so in non-debug builds it never reaches the system handler.
     */
    public static void wtf(String tag, String msg) {
        if (ConfigUtils.isDebug()) {
            Log.wtf(tag, msg);
        }

    }

    public static void wtf(String tag, Throwable tr) {
        if (ConfigUtils.isDebug()) {
            Log.wtf(tag, tr);
        }

    }

    public static void wtf(String tag, String msg, Throwable tr) {
        if (ConfigUtils.isDebug()) {
            Log.wtf(tag, msg, tr);
        }

    }
}
