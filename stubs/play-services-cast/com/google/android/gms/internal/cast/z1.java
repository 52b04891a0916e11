// Stand-in for com.google.android.gms.internal.cast.z1 (minified Google Play services Cast internals, not served):
// b(throwable) is the stack-trace text that the app's error reports carry; it hands on to Kotlin's
// stackTraceToString.
package com.google.android.gms.internal.cast;

import kotlin.ExceptionsKt;

public final class z1 {
    private z1() {
    }

    public static String b(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }
}
