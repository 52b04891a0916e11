/*
 * Exposes InsertionPlaybackStateMachine.readyOnFailed as a two-argument function, fixing the
 * machine and context at construction and taking a Ready state and an OnFailed event per call.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class ReadyFailedTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public ReadyFailedTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Ready and p2 an OnFailed, or the cast throws ClassCastException.
        return InsertionPlaybackStateMachine.readyOnFailed(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.Ready) p1, (InsertionPlaybackStateMachine.Event.OnFailed) p2);
    }
}
