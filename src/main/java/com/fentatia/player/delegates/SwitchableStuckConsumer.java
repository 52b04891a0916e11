/*
 * Forwards each RxJava value to a bound handler that must be a SwitchableBindingFunction, with the
 * route chosen by an integer fixed at construction. Kind 0 goes through MediaStuckDelegate, kind 1
 * through DebugOverlayDelegate, and any other kind calls the handler's invoke and drops its
 * result.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to a bound SwitchableBindingFunction, through a handler selected by {@code kind}.
 */
public final class SwitchableStuckConsumer implements Consumer {

    public final Function1 handler;
    public final int kind;

    public SwitchableStuckConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            MediaStuckDelegate.forwardTimerTick((SwitchableBindingFunction) handler, input);
            return;
        }
        if (kind == 1) {
            DebugOverlayDelegate.dispatchToListener15((SwitchableBindingFunction) handler, input);
            return;
        }
        ((SwitchableBindingFunction) handler).invoke(input);
    }
}
