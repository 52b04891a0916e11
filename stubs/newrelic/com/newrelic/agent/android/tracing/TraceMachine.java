// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): the method
// tracer that the agent's build plugin calls from instrumented activities and fragments. It keeps the
// open calls of each thread and writes each call's duration to the log instead of sending it.
package com.newrelic.agent.android.tracing;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class TraceMachine {
    private static final String TAG = "TraceMachine";

    private static final ThreadLocal<ArrayDeque<Trace>> openCalls = new ThreadLocal<ArrayDeque<Trace>>() {
        @Override
        protected ArrayDeque<Trace> initialValue() {
            return new ArrayDeque<>();
        }
    };

    private static volatile String activityTraceName;

    private TraceMachine() {
    }

    /** Starts the trace of one screen; the calls entered after it belong to it. */
    public static void startTracing(String name) {
        activityTraceName = name;
        openCalls.get().clear();
    }

    /** Enters a traced call; it stays open until the matching exitMethod. */
    public static void enterMethod(Trace trace, String name, ArrayList<String> annotationParams) {
        openCalls.get().push(new Trace(name));
    }

    /** Closes the innermost open call of this thread and logs how long it took. */
    public static void exitMethod() {
        Trace trace = openCalls.get().poll();
        if (trace != null) {
            Log.d(TAG, activityTraceName + ": " + trace.displayName + " took " + trace.durationMillis() + " ms");
        }
    }
}
