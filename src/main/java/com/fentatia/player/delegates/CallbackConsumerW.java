/*
 * Consumer that passes each value and its Function1 to UpNextTimeDelegate.dispatchEvent for
 * selector 0, or, for any other selector, invokes the target directly as an EspnCommerceCallback.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.espn.EspnCommerceCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerW implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerW(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                UpNextTimeDelegate.dispatchEvent(obj, this.target);
                return;
            // The cast throws ClassCastException if the target is not an EspnCommerceCallback.
            default:
                ((EspnCommerceCallback) this.target).invoke(obj);
                return;
        }
    }
}
