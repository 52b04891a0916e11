/*
 * Binds a state machine and its context to InsertionPlaybackStateMachine.readyOnSkipPod, running
 * it as a two-argument function of a Ready state and an OnSkipPod event.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class ReadySkipPodTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public ReadySkipPodTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Ready and p2 an OnSkipPod; other types throw ClassCastException.
        return InsertionPlaybackStateMachine.readyOnSkipPod(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.Ready) p1, (InsertionPlaybackStateMachine.Event.OnSkipPod) p2);
    }
}
