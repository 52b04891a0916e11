/*
 * Consumer with two routes chosen by the selector: ShutterViewDelegate.invokeInitCallback for 0
 * and FantasyApplicationViewModel.acceptServiceSetup otherwise. Both take the Function1 cast to
 * ViewModelInitFunction, then the value.
 */
package com.fentatia.player.delegates;

import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerV implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerV(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Because both branches need the same target type, the cast cannot reveal a wrong
        // selector; the value just goes to the other helper.
        switch (this.selector) {
            case 0:
                ShutterViewDelegate.invokeInitCallback((ViewModelInitFunction) this.target, obj);
                return;
            default:
                FantasyApplicationViewModel.acceptServiceSetup((ViewModelInitFunction) this.target, obj);
                return;
        }
    }
}
