/*
 * Stateless RxJava BiFunction that passes an Integer and a Pair, in that order, to
 * DefaultMviViewModel.combineCountAndPair.
 */
package com.evtetec.mvi;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

public final class IntegerPairCombiner implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return DefaultMviViewModel.combineCountAndPair((Integer) obj, (Pair) obj2);
    }
}
