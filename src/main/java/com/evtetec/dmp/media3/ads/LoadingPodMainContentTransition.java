/*
 * Binds a state machine and its context to InsertionPlaybackStateMachine.loadingPodOnMainContent,
 * running it as a two-argument function of a LoadingPod state and an OnMainContent event.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class LoadingPodMainContentTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public LoadingPodMainContentTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts are unchecked, so a wrong state or event type throws ClassCastException.
        return InsertionPlaybackStateMachine.loadingPodOnMainContent(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.LoadingPod) p1, (InsertionPlaybackStateMachine.Event.OnMainContent) p2);
    }
}
