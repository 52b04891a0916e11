/*
 * Holds a trigger action and a delay, passing them action first to g.a on invoke().
 */
package com.braze.triggers.managers;

import kotlin.jvm.functions.Function0;

public final class i0 implements Function0 {
    public final com.braze.triggers.actions.a action;
    public final long delay;

    /**
     * An actions.h is stored in a field typed actions.a, so h must be assignable to a.
     */
    public i0(com.braze.triggers.actions.h action, long delay) {
        this.action = action;
        this.delay = delay;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return g.a(this.action, this.delay);
    }
}
