/*
 * Kotlin Function1 that casts its argument to Pair and returns the result of ignorePairResult for
 * it.
 */
package com.evtetec.paywall;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairSessionMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return BamSessionStateObserver.ignorePairResult((Pair) obj);
    }
}
