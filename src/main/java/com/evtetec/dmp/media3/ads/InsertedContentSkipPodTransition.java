/*
 * Exposes InsertionPlaybackStateMachine.insertedOnSkipPodToMain as a two-argument function, with
 * the machine and context fixed at construction and the InsertedContent state and OnSkipPod event
 * supplied per call.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function2;

public final class InsertedContentSkipPodTransition implements Function2 {
    public final com.tinder.a.c.a_2 stateContext;

    public final InsertionPlaybackStateMachine stateMachine;

    public InsertedContentSkipPodTransition(InsertionPlaybackStateMachine stateMachine, com.tinder.a.c.a_2 stateContext) {
        this.stateContext = stateContext;
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The arguments are cast without checks, so a mismatched state or event fails with
        // ClassCastException.
        return InsertionPlaybackStateMachine.insertedOnSkipPodToMain(stateContext, stateMachine, (InsertionPlaybackStateMachine.State.InsertedContent) p1, (InsertionPlaybackStateMachine.Event.OnSkipPod) p2);
    }
}
