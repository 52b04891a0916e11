/*
 * RxJava Consumer that forwards each item, with its stored callback, to the controls view delegate
 * (kind 0) or to the up-next event forwarder (any other kind).
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchViewConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchViewConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches pass the item first and the callback second, with no cast on the
                // callback.
                ControlsViewDelegate.forwardControlsEvent(obj, this.target);
                return;
            default:
                UpNextTimeDelegate.forwardUpNextEvent(obj, this.target);
                return;
        }
    }
}
