package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer forwarding each value to the wrapped function, through a helper for kind 0 only.
 */
public final class SeekConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SeekConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdQoEDelegate.forwardEvent22(obj, this.target);
                return;
            // Every non-zero kind invokes the wrapped function directly.
            default:
                this.target.invoke(obj);
                return;
        }
    }
}
