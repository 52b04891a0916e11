/*
 * Has a single path: every emitted item goes, with the stored handler, to
 * TimeProgressBarDelegate.invokeTransform, with no kind and no cast.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TimeProgressConsumer implements Consumer {
    public final Function1 handler;

    public TimeProgressConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        TimeProgressBarDelegate.invokeTransform(obj, this.handler);
    }
}
