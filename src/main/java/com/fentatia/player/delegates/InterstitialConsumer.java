/*
 * An RxJava Consumer with a single route: each value is handed, with the stored function, to the
 * interstitial delegate's time callback.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class InterstitialConsumer implements Consumer {
    public final Function1 function;

    public InterstitialConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        InterstitialReachedDelegate.invokeTimeCallback(obj, this.function);
    }
}
