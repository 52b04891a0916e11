/*
 * Exposes InsertionPlaybackStateMachine.mainContentOnInsertion as a two-argument function, fixing
 * the machine and context at construction and taking the MainContent state and OnInsertionContent
 * event on each call.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class MainContentInsertionContentTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public MainContentInsertionContentTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a MainContent and p2 an OnInsertionContent; other types throw
        // ClassCastException.
        return InsertionPlaybackStateMachine.mainContentOnInsertion(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.MainContent) p1, (InsertionPlaybackStateMachine.Event.OnInsertionContent) p2);
    }
}
