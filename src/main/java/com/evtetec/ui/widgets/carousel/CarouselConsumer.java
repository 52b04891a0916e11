/*
 * RxJava Consumer that hands each emitted value to a stored callback, taking one of two paths
 * according to an integer variant fixed at construction.
 */
package com.evtetec.ui.widgets.carousel;

import androidx.compose.animation.core.v2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CarouselConsumer implements Consumer {
    public final int variant;
    public final Function1 callback;

    public CarouselConsumer(Function1 function, int i) {
        this.variant = i;
        this.callback = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Variant 0 goes through CarouselView.acceptValue and any other value invokes the callback
        // directly; both paths cast the callback to v2, so a callback of another type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                CarouselView.acceptValue((v2) this.callback, obj);
                return;
            default:
                ((v2) this.callback).invoke(obj);
                return;
        }
    }
}
