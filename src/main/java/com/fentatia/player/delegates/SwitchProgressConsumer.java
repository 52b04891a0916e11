/*
 * RxJava Consumer that either sinks each item into the time progress bar through a
 * TimeProgressMapper (kind 0) or invokes a callback of type e directly (any other kind).
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchProgressConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchProgressConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // TimeProgressMapper holds its own TimeProgressBarDelegate, so the delegate is
                // reached through this target.
                TimeProgressBarDelegate.invokeSink((TimeProgressMapper) this.target, obj);
                return;
            default:
                ((coil.compose.e) this.target).invoke(obj);
                return;
        }
    }
}
