/*
 * Wraps a Kotlin function as an RxJava Consumer with two routes. Kind 0 casts the target to g and
 * hands it with the value to TickerDelegate. Any other kind casts it to GracePeriodAssetCallback
 * for GracePeriodValidatorImpl.
 */
package com.fentatia.player.delegates;

import com.evtetec.dmp.sgai.GracePeriodAssetCallback;
import com.evtetec.dmp.sgai.GracePeriodValidatorImpl;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class GracePeriodConsumer implements Consumer {
    public final int kind;
    /**
     * Must match the type that the kind's branch expects, because the cast is repeated on every
     * accept call.
     */
    public final Function1 target;

    public GracePeriodConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TickerDelegate.consumeEvent((androidx.compose.foundation.text.contextmenu.provider.g) this.target, obj);
                return;
            default:
                GracePeriodValidatorImpl.invokeEndedEvent((GracePeriodAssetCallback) this.target, obj);
                return;
        }
    }
}
