// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): one traced
// method call, with its name and the time it was entered.
package com.newrelic.agent.android.tracing;

public class Trace {
    public final String displayName;
    public final long entryTimestamp;

    public Trace(String displayName) {
        this.displayName = displayName;
        this.entryTimestamp = System.currentTimeMillis();
    }

    /** Milliseconds since the call was entered. */
    public long durationMillis() {
        return System.currentTimeMillis() - entryTimestamp;
    }
}
