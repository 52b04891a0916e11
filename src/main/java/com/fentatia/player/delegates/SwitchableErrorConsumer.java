package com.fentatia.player.delegates;

import com.evtetec.extension.rx.OnErrorCompleteKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchableErrorConsumer implements Consumer {

    public final Function1 handler;
    /**
     * Only 0 is tested; every other value routes input to onErrorComplete.
     */
    public final int kind;

    public SwitchableErrorConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            // The handler is cast only on this branch, so kind 0 needs that handler type while
            // other kinds accept any Function1.
            ControlsTimerDelegate.invokeTimerCallback((CommerceResultFunction) handler, input);
            return;
        }
        // The fallback takes the value first and the handler second, the reverse of the branch
        // above.
        OnErrorCompleteKt.onErrorComplete(input, handler);
    }
}
