/*
 * Kotlin function that binds a cycle and a handler, then passes each StateAccumulation it
 * receives, with both, to MviCycle.handleAccumulation.
 */
package com.evtetec.mvi;

import kotlin.jvm.functions.Function1;

public final class AccumulationHandler implements Function1 {
    public final MviCycle cycle;
    public final Function1 handler;

    public AccumulationHandler(Function1 function1, MviCycle mviCycle) {
        this.cycle = mviCycle;
        this.handler = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        return MviCycle.handleAccumulation(this.cycle, this.handler, (StateAccumulation) obj);
    }
}
