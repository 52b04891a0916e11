/*
 * Forwards each emitted item and the uncast handler to consumeJumpSeekAmount when kind is 0, and
 * otherwise to acceptEndTimeOffsetMs, in both cases with the item first and the handler second.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class JumpViewConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public JumpViewConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            AbstractJumpViewDelegate.consumeJumpSeekAmount(obj, this.handler);
        } else {
            RemainingTimeTextViewDelegate.acceptEndTimeOffsetMs(obj, this.handler);
        }
    }
}
