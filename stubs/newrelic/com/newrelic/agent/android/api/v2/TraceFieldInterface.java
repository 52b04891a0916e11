// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): the
// interface the agent's build plugin adds to instrumented classes so it can hand them their trace.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    /**
     * Hands the class its current trace. Classes that keep it (a _nr_trace field) override this;
     * the others have nothing to store.
     */
    default void _nr_setTrace(Trace trace) {
    }
}
