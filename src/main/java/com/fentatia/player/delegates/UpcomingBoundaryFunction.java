/*
 * Adapts the boundary delegate's position mapping to a Kotlin function: each call casts its
 * argument to Long and returns the result of mapPosition for the stored delegate.
 */
package com.fentatia.player.delegates;

import kotlin.jvm.functions.Function1;

public final class UpcomingBoundaryFunction implements Function1 {
    public final UpcomingProgramBoundaryDelegate delegate;

    public UpcomingBoundaryFunction(UpcomingProgramBoundaryDelegate upcomingProgramBoundaryDelegate) {
        this.delegate = upcomingProgramBoundaryDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        return UpcomingProgramBoundaryDelegate.mapPosition(this.delegate, (Long) obj);
    }
}
