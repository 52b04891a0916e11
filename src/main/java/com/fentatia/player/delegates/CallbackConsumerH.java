/*
 * Consumer that passes each value, with its Function1 cast to a specific type, to either
 * ShutterViewDelegate.invokeTelemetryCallback or FantasyApplicationViewModel.acceptServiceInit,
 * depending on the constructor's selector.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.sdk.ServiceInitFunction;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerH implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerH(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                ShutterViewDelegate.invokeTelemetryCallback((TelemetryFunction) this.target, obj);
                return;
            // Every non-zero selector comes here and needs a ServiceInitFunction target, whereas
            // selector 0 needs a TelemetryFunction.
            default:
                FantasyApplicationViewModel.acceptServiceInit((ServiceInitFunction) this.target, obj);
                return;
        }
    }
}
