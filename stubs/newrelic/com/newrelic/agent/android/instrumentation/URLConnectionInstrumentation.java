// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): its
// wrapper of an opened URLConnection, which hands the connection back unwrapped (no monitoring).
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {
    private URLConnectionInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
