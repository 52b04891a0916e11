/*
 * An RxJava Consumer that forwards each value with the stored function: kind 0 goes to the ad QoE
 * event forwarder, and any other kind goes to the envelope buffer's error handler.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.sdk.ProviderDispatchFunction;
import com.jalnovo.sdk.internal.eventedge.EnvelopeBuffer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class EnvelopeDispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public EnvelopeDispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdQoEDelegate.forwardEvent10(obj, this.function);
                return;
            default:
                // Here the function must be a ProviderDispatchFunction, whereas branch 0 takes any
                // Function1 and passes the value first.
                EnvelopeBuffer.invokeErrorHandler((ProviderDispatchFunction) this.function, obj);
                return;
        }
    }
}
