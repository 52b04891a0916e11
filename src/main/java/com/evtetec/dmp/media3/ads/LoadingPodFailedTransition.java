/*
 * Exposes InsertionPlaybackStateMachine.loadingPodOnFailed as a two-argument function, fixing the
 * machine and context when built and taking a LoadingPod state and an OnFailed event per call.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class LoadingPodFailedTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public LoadingPodFailedTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unchecked casts mean any other state or event type throws ClassCastException here.
        return InsertionPlaybackStateMachine.loadingPodOnFailed(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.LoadingPod) p1, (InsertionPlaybackStateMachine.Event.OnFailed) p2);
    }
}
