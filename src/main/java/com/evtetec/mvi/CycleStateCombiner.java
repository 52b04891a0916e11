/*
 * Stateless RxJava BiFunction that merges a Pair and a Boolean flag through
 * MviCycle.combinePairAndFlag.
 */
package com.evtetec.mvi;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

public final class CycleStateCombiner implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return MviCycle.combinePairAndFlag((Pair) obj, (Boolean) obj2);
    }
}
