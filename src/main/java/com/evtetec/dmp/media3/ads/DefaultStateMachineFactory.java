/*
 * A zero-argument function that returns InsertionPlaybackStateMachine.loadingPodName on every call
 * and holds no fields.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function0;

public final class DefaultStateMachineFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return InsertionPlaybackStateMachine.loadingPodName();
    }
}
