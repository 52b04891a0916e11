/*
 * Binds a state machine and its context to InsertionPlaybackStateMachine.insertedOnMainContent,
 * exposing it as a two-argument function of the current InsertedContent state and an OnMainContent
 * event.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class InsertedContentMainContentTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public InsertedContentMainContentTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both fields are passed ahead of the cast arguments; a wrong state or event type throws
        // ClassCastException.
        return InsertionPlaybackStateMachine.insertedOnMainContent(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.InsertedContent) p1, (InsertionPlaybackStateMachine.Event.OnMainContent) p2);
    }
}
