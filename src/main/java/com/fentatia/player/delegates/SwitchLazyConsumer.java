/*
 * RxJava Consumer that, by kind, sends each item to the controls view delegate's callback,
 * forwards it as up-next time through the stored callback, or invokes the callback directly.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchLazyConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchLazyConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 and the default both treat the target as h0: kind 0 goes through
                // ControlsViewDelegate, while the default calls its invoke with nothing in
                // between.
                ControlsViewDelegate.invokeControlsCallback((androidx.compose.foundation.lazy.h0) this.target, obj);
                return;
            case 1:
                UpNextTimeDelegate.forwardUpNextTime(obj, this.target);
                return;
            default:
                ((androidx.compose.foundation.lazy.h0) this.target).invoke(obj);
                return;
        }
    }
}
