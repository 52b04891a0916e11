package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchableAdConsumer implements Consumer {

    public final Function1 handler;
    /**
     * Zero expects an AdQoEErrorFunction handler; any other value takes any Function1.
     */
    public final int kind;

    public SwitchableAdConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            // The cast means an instance built with kind 0 must wrap an AdQoEErrorFunction.
            AdQoEDelegate.forwardEvent5((AdQoEErrorFunction) handler, input);
        } else {
            // Any non-zero kind is handled as picture-in-picture mode.
            SkipViewDelegate.acceptPipMode(input, handler);
        }
    }
}
