// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): its
// wrapper of JSONObject.toString, which hands on to JSONObject as the agent does.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
