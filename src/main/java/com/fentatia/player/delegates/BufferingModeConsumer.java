/*
 * Routes each RxJava emission to one of three static handlers picked by a mode set once at
 * construction, passing the stored Function1 along so the handler can call it with the value.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.ExcessiveBufferingTimeoutDelegate;
import com.fentatia.player.delegates.buffer.ExcessiveTimeoutFunction;
import com.jalnovo.sdk.internal.media.offline.DefaultOfflineMediaApi;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BufferingModeConsumer implements Consumer {
    public final int mode;
    public final Function1<Object, ?> function;

    public BufferingModeConsumer(Function1<Object, ?> function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The mode never changes, so every emission from one instance takes the same branch;
        // values other than 0 and 1 all reach the default.
        switch (this.mode) {
            case 0:
                InterstitialReachedDelegate.invokeSeekCallback(obj, this.function);
                return;
            case 1:
                // Mode 1 and the default branch cast the function to ExcessiveTimeoutFunction,
                // throwing ClassCastException on emission if it is another Function1.
                ExcessiveBufferingTimeoutDelegate.invokeContentResumedHandler((ExcessiveTimeoutFunction) this.function, obj);
                return;
            default:
                DefaultOfflineMediaApi.invokeCallback((ExcessiveTimeoutFunction) this.function, obj);
                return;
        }
    }
}
