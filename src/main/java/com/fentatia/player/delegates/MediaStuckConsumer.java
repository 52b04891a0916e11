/*
 * Passes every emitted item, with the stored handler, to MediaStuckDelegate.forwardBufferedTime;
 * there is no kind field, so there is a single path.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MediaStuckConsumer implements Consumer {
    public final Function1 handler;

    public MediaStuckConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        MediaStuckDelegate.forwardBufferedTime(obj, this.handler);
    }
}
