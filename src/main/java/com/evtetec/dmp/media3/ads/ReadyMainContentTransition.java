/*
 * Exposes InsertionPlaybackStateMachine.readyOnMainContent as a two-argument function, with
 * machine and context bound at construction and a Ready state and OnMainContent event supplied per
 * call.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class ReadyMainContentTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public ReadyMainContentTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Mismatched argument types throw ClassCastException at the casts.
        return InsertionPlaybackStateMachine.readyOnMainContent(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.Ready) p1, (InsertionPlaybackStateMachine.Event.OnMainContent) p2);
    }
}
