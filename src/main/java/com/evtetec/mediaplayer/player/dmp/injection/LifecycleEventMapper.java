/*
 * Adapts DmpMviModule.isLifecycleStateEvent to a Kotlin one-argument function, casting its input
 * to LifecycleEvent, so any other type throws ClassCastException.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mvi.relay.LifecycleEvent;

import kotlin.jvm.functions.Function1;

public final class LifecycleEventMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DmpMviModule.isLifecycleStateEvent((LifecycleEvent)obj);
    }
}
