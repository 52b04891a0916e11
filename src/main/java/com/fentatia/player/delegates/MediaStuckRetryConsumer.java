/*
 * Kind 0 sends each emitted item and the raw handler to MediaStuckDelegate.forwardCleanUp; any
 * other kind casts the handler and invokes it on the item directly.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MediaStuckRetryConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public MediaStuckRetryConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Only zero is tested, so kinds 1 and -3 both take the direct-invoke path.
        if (this.kind != 0) {
            ((androidx.compose.foundation.lazy.layout.s1) this.handler).invoke(obj);
        } else {
            MediaStuckDelegate.forwardCleanUp(obj, this.handler);
        }
    }
}
