/*
 * Wraps a Kotlin function as an RxJava Consumer that routes each received value by a selector set
 * at construction. Zero hands the function and the value to
 * ToggleTilesComponentBinder.consumeTileEvent, and any other selector calls the function directly
 * with the value. accept returns nothing.
 */
package com.evtetec.commerce.prism.components.binder;

import com.fentatia.player.delegates.RefreshErrorCourierDispatcher;
import com.braze.ui.l;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BinderSwitchConsumer implements Consumer {
    // 0 forwards to the toggle tiles binder, any other value invokes the wrapped function
    public final int selector;
    /**
     * Downcast in accept to a type that depends on selector, so a mismatched pair fails with
     * ClassCastException on the first value.
     */
    public final Function1 function;

    public BinderSwitchConsumer(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        if (this.selector != 0) {
            ((RefreshErrorCourierDispatcher) this.function).invoke(value);
        } else {
            ToggleTilesComponentBinder.consumeTileEvent((l) this.function, value);
        }
    }
}
