/*
 * RxJava Consumer over a stored Function1, selected by kind. Kind 0 reports content resumption
 * through the playback session helper, and kind 1 feeds a debug overlay listener; both of these
 * need a PairDispatchFunction. Any other kind calls the function itself.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerJ implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerJ(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0:
                DefaultPlaybackSession.invokeOnContentResumed((PairDispatchFunction) this.function, p0);
                return;
            case 1:
                DebugOverlayDelegate.dispatchToListener31((PairDispatchFunction) this.function, p0);
                return;
            // Any kind other than 0 or 1 casts the function and invokes it directly with the item,
            // ignoring any result.
            default:
                androidx.compose.foundation.lazy.layout.a0 callback = (androidx.compose.foundation.lazy.layout.a0) this.function;
                callback.invoke(p0);
                return;
        }
    }
}
