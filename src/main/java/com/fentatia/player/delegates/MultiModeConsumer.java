/*
 * Wraps a Function1 as an RxJava Consumer with four behaviours selected by the mode: three forward
 * the value to static helpers, and the default calls the function directly.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.plugin.ExoPlaybackSession;
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MultiModeConsumer implements Consumer {
    public final int mode;
    public final Function1<Object, ?> function;

    public MultiModeConsumer(Function1<Object, ?> function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Modes 0 and 2 and the default cast the function to a dispatcher type, so a plain
        // Function1 only works with mode 1; any mode above 2 or below 0 reaches the default.
        switch (this.mode) {
            case 0:
                ControlsViewDelegate.invokeDispatcher((DelegateFunctionDispatcher) this.function, obj);
                return;
            case 1:
                ExoPlaybackSession.invokeTimeConsumer(obj, this.function);
                return;
            case 2:
                DefaultAccessContextUpdater.invokeMaybeDispatcher((SessionMaybeDispatcher) this.function, obj);
                return;
            default:
                ((DelegateFunctionDispatcher) this.function).invoke(obj);
                return;
        }
    }
}
