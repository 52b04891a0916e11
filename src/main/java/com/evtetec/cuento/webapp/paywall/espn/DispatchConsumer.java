/*
 * Adapts a Kotlin Function1 into an RxJava Consumer: accept hands the stored function and the
 * incoming item to one of three static helpers, picked by the int fixed at construction, and
 * returns nothing.
 */
package com.evtetec.cuento.webapp.paywall.espn;

import com.fentatia.player.conviva.ConvivaEventEdgeMapper;
import com.evtetec.webapp.core.engine.brains.CoreBrain;
import com.evtetec.webapp.core.engine.brains.FunctionAdapter;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/* Shared Consumer; the kind passed at construction selects which call is made. */
public final class DispatchConsumer implements Consumer {

    /**
     * Selects the branch in accept: 0 and 1 each pick their own helper, and any other value,
     * negative included, falls through to the default.
     */
    public final int kind;

    public final Function1 function;

    public DispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The stored function is cast to the mapper type here, so a kind of 0 paired with
                // another Function1 throws ClassCastException on the first item.
                PaywallEspnBrain.invokeEntitlementsConsumer$lambda$41((ConvivaEventEdgeMapper) this.function, obj);
                return;
            case 1:
                CoreBrain.notifyAdvertisingIdEvent$lambda$14((FunctionAdapter) this.function, obj);
                return;
            default:
                DefaultSocketManager.acceptFlushedMessage$lambda$8((FunctionAdapter) this.function, obj);
                return;
        }
    }
}
