/*
 * Consumer with two routes chosen by the selector. Selector 0 gives
 * RampSeekAndSkipDelegate.acceptEvent the item followed by the function. Any other value casts the
 * function to SessionCallback and passes it first to DefaultSessionApi.invokeCallback.
 */
package com.fentatia.player.delegates.seekbar;

import com.jalnovo.sdk.session.DefaultSessionApi;
import com.jalnovo.sdk.session.SessionCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SeekSessionConsumer implements Consumer {
    public final int selector;
    public final Function1 function;

    public SeekSessionConsumer(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // The argument order here is item then function, the reverse of the other branch.
                RampSeekAndSkipDelegate.acceptEvent(obj, this.function);
                return;
            default:
                DefaultSessionApi.invokeCallback((SessionCallback) this.function, obj);
                return;
        }
    }
}
