/*
 * Keeps a request helper, a map and a JSON object and, when invoked, passes them to the
 * three-argument e.a. Unlike h, it passes no lazy value and no e instance.
 */
package com.braze.communication;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class j implements Function0 {
    public final Map b;
    public final JSONObject c;
    public final com.braze.requests.util.c a;
    public j(com.braze.requests.util.c cVar, HashMap hashMap, JSONObject jSONObject) {
        a = cVar;
        b = hashMap;
        c = jSONObject;
    }
    @Override
    public final Object invoke() {
        Map map = b;
        JSONObject jSONObject = c;
        return e.a(a, map, jSONObject);
    }
}
