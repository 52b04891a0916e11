// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): its
// wrappers of Gson's toJson/fromJson, which hand on to Gson as the agent does.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

import com.google.gson.JsonElement;

import java.io.Reader;

public final class GsonInstrumentation {
    private GsonInstrumentation() {
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(Gson gson, JsonElement json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(Gson gson, Reader json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
