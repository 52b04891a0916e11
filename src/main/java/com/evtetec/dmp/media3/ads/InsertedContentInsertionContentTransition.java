/*
 * Binds a state machine and its context to InsertionPlaybackStateMachine.insertedOnInsertion,
 * exposing it as a two-argument function that receives the current InsertedContent state and an
 * OnInsertionContent event.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class InsertedContentInsertionContentTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public InsertedContentInsertionContentTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The two casts fix the accepted argument types; passing any other state or event throws
        // ClassCastException before the machine is reached.
        return InsertionPlaybackStateMachine.insertedOnInsertion(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.InsertedContent) p1, (InsertionPlaybackStateMachine.Event.OnInsertionContent) p2);
    }
}
