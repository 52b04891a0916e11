/*
 * Exposes InsertionPlaybackStateMachine.loadingPodOnLiveBreak as a two-argument function, with
 * machine and context fixed at construction and a LoadingPod state and OnLiveBreak event given per
 * call.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class LoadingPodLiveBreakTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public LoadingPodLiveBreakTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a LoadingPod and p2 an OnLiveBreak, or the cast throws ClassCastException.
        return InsertionPlaybackStateMachine.loadingPodOnLiveBreak(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.LoadingPod) p1, (InsertionPlaybackStateMachine.Event.OnLiveBreak) p2);
    }
}
