/*
 * Wraps a Kotlin function as an RxJava Consumer and routes each accepted value by the kind fixed
 * at construction.
 */
package com.evtetec.courier;

import androidx.compose.animation.core.b3;

import com.fentatia.player.ads.BreakStateFunction1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public ActionConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 passes the function, cast to BreakStateFunction1, and the value to a
        // DefaultCourier static call. Any other kind casts the function to b3 and invokes it with
        // the value.
        switch (this.kind) {
            case 0:
                DefaultCourier.onNext$containers_courier$lambda$8((BreakStateFunction1) this.function, value);
                return;
            default:
                ((b3) this.function).invoke(value);
                return;
        }
    }
}
