// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): its OkHttp 3
// wrappers, which build the request as OkHttp does.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Request;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static Request build(Request.Builder builder) {
        return builder.build();
    }
}
