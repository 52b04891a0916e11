/*
 * Wraps a Kotlin function as an RxJava Consumer whose accept behaviour depends on the kind fixed
 * at construction.
 */
package com.evtetec.courier;

import androidx.compose.foundation.text.c1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 passes the function and value to a DefaultCourier static call. Kind 1 and every
        // other kind cast the function to c1 and invoke it directly with the value.
        switch (this.kind) {
            case 0:
                DefaultCourier.onAction$containers_courier$lambda$7((c1) this.function, value);
                return;
            case 1:
                ((c1) this.function).invoke(value);
                return;
            default:
                ((c1) this.function).invoke(value);
                return;
        }
    }
}
