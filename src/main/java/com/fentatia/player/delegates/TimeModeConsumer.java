package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.telemetry.dust.DustExtensionsKt;
import com.jalnovo.sdk.internal.telemetry.dust.DustFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Consumer that either calls its Function1 directly or passes it to a static helper,
 * depending on the mode fixed at construction.
 */
public final class TimeModeConsumer implements Consumer {
    public final int mode;
    public final Function1<Object, ?> function;

    public TimeModeConsumer(Function1<Object, ?> function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // The function's result is discarded because accept returns void.
                this.function.invoke(obj);
                return;
            default:
                // Any mode other than 0 casts the function to DustFunction, so a different
                // Function1 throws ClassCastException here.
                DustExtensionsKt.invokeDustFunction((DustFunction) this.function, obj);
                return;
        }
    }
}
