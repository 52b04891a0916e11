// Stand-in for the minified class c of the Adobe analytics extension's internal package (not served),
// as the app's minified build calls it: c.a(key, value) is Kotlin's mapOf(key to value), a map of one
// entry, handed on to kotlin.collections.MapsKt.
package com.adobe.marketing.mobile.analytics.internal;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class c {
    private c() {
    }

    /** A read-only map holding the one entry key to value. */
    public static Map<String, String> a(String key, String value) {
        return MapsKt.mapOf(new Pair<>(key, value));
    }
}
