/*
 * Wraps a Function1 as an RxJava Consumer; the constructor's selector picks one of two static
 * forwarders, each given the function cast to a narrower type plus the value.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerA implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerA(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                AdQoEDelegate.forwardEvent14((ConfigMapFunction) this.target, obj);
                return;
            // Any selector but 0, negatives included, lands here and requires a
            // SwitchableTrackFunction target.
            default:
                SubtitleRendererDelegate.invokeTrackCallback((SwitchableTrackFunction) this.target, obj);
                return;
        }
    }
}
