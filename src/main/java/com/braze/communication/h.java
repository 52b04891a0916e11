/*
 * Captures a lazy value, a request helper, an e instance, a map and a JSON object, and on invoke
 * forwards all five to the static five-argument e.a.
 */
package com.braze.communication;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class h implements Function0 {
    public final Lazy a;
    public final Map d;
    public final JSONObject e_3;
    public final e c;
    public final com.braze.requests.util.c b;
    public h(Lazy lazy, com.braze.requests.util.c cVar, e eVar, HashMap hashMap, JSONObject jSONObject) {
        a = lazy;
        b = cVar;
        c = eVar;
        d = hashMap;
        e_3 = jSONObject;
    }
    @Override
    public final Object invoke() {
        // The constructor stores the map by reference, so changes made to it before invoke runs
        // are what e.a sees.
        Map map = d;
        JSONObject jSONObject = e_3;
        return e.a(a, b, c, map, jSONObject);
    }
}
