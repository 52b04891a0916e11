/*
 * An RxJava Consumer with one route: each value and the stored function go to the skip view
 * delegate's ad-time handler.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SkipViewConsumer implements Consumer {
    public final Function1 function;

    public SkipViewConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        SkipViewDelegate.acceptAdTime(obj, this.function);
    }
}
