/*
 * An RxJava Consumer that forwards each value with the stored function to one of three static
 * handlers by kind: an ad QoE event forwarder, an adapter callback invoker, or an
 * event-buffer-to-adapter forwarder.
 */
package com.fentatia.player.delegates;

import com.evtetec.extension.collections.LambdaAdapter;
import com.evtetec.pinwheel.v2.PinwheelAdapterInvoker;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PinwheelDispatchConsumer implements Consumer {
    public final int kind;
    /**
     * Each branch casts this to the type it names, so a function of another type fails with
     * ClassCastException when accept runs.
     */
    public final Function1 function;

    public PinwheelDispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdQoEDelegate.forwardEvent8((ResultFactoryFunction) this.function, obj);
                return;
            case 1:
                PinwheelAdapterV2.invokeCallback((PinwheelAdapterInvoker) this.function, obj);
                return;
            default:
                DustEventBuffer.forwardToAdapter((LambdaAdapter) this.function, obj);
                return;
        }
    }
}
