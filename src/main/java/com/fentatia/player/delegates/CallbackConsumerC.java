/*
 * Consumer that hands each value and its stored Function1 to a ControlsViewDelegate or
 * TotalTimeTextViewDelegate helper, depending on the selector fixed at construction; the function
 * is cast to the type that helper takes.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerC implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerC(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                ControlsViewDelegate.invokeSwitchCallback((ControlsSwitchFunction) this.target, obj);
                return;
            // Every non-zero selector needs a TotalTimeTimeoutDispatcher target.
            default:
                TotalTimeTextViewDelegate.dispatchStartTime((TotalTimeTimeoutDispatcher) this.target, obj);
                return;
        }
    }
}
