/*
 * Binds a state machine and its context to InsertionPlaybackStateMachine.liveBreakOnInsertion, so
 * the transition runs as a two-argument function of the current LiveBreak state and an
 * OnInsertionContent event.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class LiveBreakInsertionContentTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public LiveBreakInsertionContentTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a LiveBreak and p2 an OnInsertionContent; other types throw
        // ClassCastException at the cast.
        return InsertionPlaybackStateMachine.liveBreakOnInsertion(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.LiveBreak) p1, (InsertionPlaybackStateMachine.Event.OnInsertionContent) p2);
    }
}
