/*
 * Kotlin two-argument function that binds a cycle and passes each StateAccumulation and
 * StateEmission pair to MviCycle.accumulateState.
 */
package com.evtetec.mvi;

import kotlin.jvm.functions.Function2;

public final class StateAccumulationReducer implements Function2 {
    public final MviCycle cycle;

    public StateAccumulationReducer(MviCycle mviCycle) {
        this.cycle = mviCycle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the accumulation and the second the emission. Swapping them
        // makes the casts throw.
        return MviCycle.accumulateState(this.cycle, (StateAccumulation) obj, (StateEmission) obj2);
    }
}
