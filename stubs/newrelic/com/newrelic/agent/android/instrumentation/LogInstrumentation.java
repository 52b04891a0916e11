// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): its
// wrappers of android.util.Log, which log through Log as the agent does.
package com.newrelic.agent.android.instrumentation;

import android.util.Log;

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
}
