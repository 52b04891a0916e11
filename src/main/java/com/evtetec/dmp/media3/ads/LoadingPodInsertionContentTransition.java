/*
 * Binds a state machine and its context to InsertionPlaybackStateMachine.loadingPodOnInsertion,
 * running it as a two-argument function of the current LoadingPod state and an OnInsertionContent
 * event.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class LoadingPodInsertionContentTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public LoadingPodInsertionContentTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Mismatched argument types fail the casts with ClassCastException before the machine
        // runs.
        return InsertionPlaybackStateMachine.loadingPodOnInsertion(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.LoadingPod) p1, (InsertionPlaybackStateMachine.Event.OnInsertionContent) p2);
    }
}
