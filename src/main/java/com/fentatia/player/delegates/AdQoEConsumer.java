/*
 * Passes each emitted item, together with the stored handler, to one of two static delegate
 * methods picked by kind, with no cast applied to the handler.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdQoEConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public AdQoEConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            AdQoEDelegate.forwardEvent(obj, this.handler);
        } else {
            SkipViewDelegate.acceptTimeUpdate(obj, this.handler);
        }
    }
}
