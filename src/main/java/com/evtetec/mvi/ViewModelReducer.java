/*
 * Kotlin two-argument function that binds a view-state factory, a mapper and a side-effect
 * factory. On each call it passes all three, with the incoming Pair and MviResult, to
 * DefaultMviViewModel.reduceResult.
 */
package com.evtetec.mvi;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewModelReducer implements Function2 {
    public final Function1 mapper;
    public final MviViewStateFactory viewStateFactory;
    public final MviSideEffectFactory sideEffectFactory;

    public ViewModelReducer(MviViewStateFactory mviViewStateFactory, Function1 function1, MviSideEffectFactory mviSideEffectFactory) {
        this.viewStateFactory = mviViewStateFactory;
        this.mapper = function1;
        this.sideEffectFactory = mviSideEffectFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Pair and the second an MviResult, or the casts throw. The
        // three bound values keep their constructor order.
        return DefaultMviViewModel.reduceResult(this.viewStateFactory, this.mapper, this.sideEffectFactory, (Pair) obj, (MviResult) obj2);
    }
}
