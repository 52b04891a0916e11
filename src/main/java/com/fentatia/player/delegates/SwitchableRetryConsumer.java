package com.fentatia.player.delegates;

import com.fentatia.player.exo.delegates.recovery.RetryDelayConsumer;
import com.fentatia.player.exo.delegates.recovery.RetryDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchableRetryConsumer implements Consumer {

    public final Function1 handler;
    /**
     * Zero forwards to AdQoEDelegate; every other value forwards to the retry delegate.
     */
    public final int kind;

    public SwitchableRetryConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            AdQoEDelegate.forwardEvent18(input, handler);
            return;
        }
        // The fallback needs a RetryDelayConsumer handler and passes the handler first, unlike the
        // branch above.
        RetryDelegate.acceptRetryDelay((RetryDelayConsumer) handler, input);
    }
}
