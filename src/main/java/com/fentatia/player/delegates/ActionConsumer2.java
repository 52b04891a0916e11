/*
 * Adapts a wrapped Kotlin function into an RxJava Consumer, with the kind fixed at construction
 * choosing the static helper that gets each emitted value. Kind 0 goes to the
 * OpenMeasurementDelegate play-ad handler. Every other kind goes to RampSeekAndSkipDelegate's
 * content-advisory handler.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.ads.DispatchFunction;
import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer2 implements Consumer {
    public final int kind;
    public final Function1 target;

    public ActionConsumer2(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches cast the target to DispatchFunction, so a target of any other
                // Function1 type throws ClassCastException on the first value.
                OpenMeasurementDelegate.acceptPlayAd((DispatchFunction) this.target, obj);
                return;
            default:
                RampSeekAndSkipDelegate.dispatchContentAdvisory((DispatchFunction) this.target, obj);
                return;
        }
    }
}
