/*
 * Adapts a Kotlin function to an RxJava Consumer so it can be subscribed to a stream. Selector 0
 * routes each item through DebugOverlayDelegate.dispatchToListener27, and any other selector
 * invokes the function directly.
 */
package com.fentatia.player.delegates.debug;

import com.fentatia.player.delegates.ArticleLoadFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DebugEventConsumer implements Consumer {
    public final int selector;
    public final Function1 function;

    public DebugEventConsumer(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // In this branch the stored function must be a DispatchFunction1, or the cast
                // throws.
                DebugOverlayDelegate.dispatchToListener27((DispatchFunction1) this.function, obj);
                return;
            default:
                ((ArticleLoadFunction) this.function).invoke(obj);
                return;
        }
    }
}
