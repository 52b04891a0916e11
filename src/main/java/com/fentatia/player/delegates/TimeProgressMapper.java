/*
 * Kotlin function bound to one TimeProgressBarDelegate. It casts each argument to InsertionState,
 * passes the delegate and that state to clearPlayingInsertion, and returns the result.
 * SwitchProgressConsumer kind 0 hands this mapper to the delegate's sink.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.ads.state.InsertionState;

import kotlin.jvm.functions.Function1;

public final class TimeProgressMapper implements Function1 {
    public final TimeProgressBarDelegate owner;

    public TimeProgressMapper(TimeProgressBarDelegate timeProgressBarDelegate) {
        this.owner = timeProgressBarDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return TimeProgressBarDelegate.clearPlayingInsertion(this.owner, (InsertionState) obj);
    }
}
