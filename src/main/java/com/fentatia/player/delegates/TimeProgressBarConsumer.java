/*
 * Kind 0 passes each emitted item and the raw handler to TimeProgressBarDelegate.invokeAction;
 * every other kind casts the handler and invokes it on the item.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TimeProgressBarConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public TimeProgressBarConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TimeProgressBarDelegate.invokeAction(obj, this.handler);
                return;
            // Case 1 and the default run the same cast and call, so kinds 1, 2 and -1 all act
            // alike.
            case 1:
                ((androidx.compose.foundation.text.input.internal.n) this.handler).invoke(obj);
                return;
            default:
                ((androidx.compose.foundation.text.input.internal.n) this.handler).invoke(obj);
                return;
        }
    }
}
