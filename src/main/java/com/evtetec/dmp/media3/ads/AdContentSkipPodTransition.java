/*
 * Wraps InsertionPlaybackStateMachine.adContentOnSkipPod as a two-argument Kotlin function,
 * binding the machine and its context at construction so a caller supplies only the current state
 * and the event.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class AdContentSkipPodTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public AdContentSkipPodTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an AdContent state and p2 an OnSkipPod event; any other type fails the cast
        // with ClassCastException.
        return InsertionPlaybackStateMachine.adContentOnSkipPod(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.AdContent) p1, (InsertionPlaybackStateMachine.Event.OnSkipPod) p2);
    }
}
