/*
 * A stateless Kotlin function that dispatches its argument by variant. Variant 0 configures an
 * ExoEngineBuilder, variant 1 maps a LifecycleEvent, and any other value passes a Throwable to
 * EnvelopeBuffer.onError.
 */
package com.fentatia.player.exo.sdk;

import com.evtetec.commerce.container.injection.CommerceContainerMviModule;
import com.evtetec.mvi.relay.LifecycleEvent;
import com.jalnovo.sdk.internal.eventedge.EnvelopeBuffer;

import kotlin.jvm.functions.Function1;

public final class ProviderDispatchFunction implements Function1 {

    // Selects which wrapped call this instance performs.
    public final int variant;

    public ProviderDispatchFunction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ExoEngineProvider.configureEngine((ExoEngineBuilder) obj);
            case 1:
                return CommerceContainerMviModule.mapLifecycleEvent((LifecycleEvent) obj);
            // Every variant other than 0 or 1 lands here, including negative ones, so the argument
            // must then be a Throwable.
            default:
                return EnvelopeBuffer.onError((Throwable) obj);
        }
    }
}
