// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): its
// wrappers of android.util.Log, which log through Log as the agent does.
package com.newrelic.agent.android.instrumentation;

import android.util.Log;

/**
 * Each wrapper passes its arguments straight to the android.util.Log method of the same name and
 * returns that method's result.
 */
public final class LogInstrumentation {
    private LogInstrumentation() {
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    public static int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    public static int v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    public static int v(String tag, String msg, Throwable tr) {
        return Log.v(tag, msg, tr);
    }
}
