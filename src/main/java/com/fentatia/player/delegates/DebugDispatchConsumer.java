/*
 * An RxJava Consumer that sends each value, along with the stored function, either to the
 * media-stuck buffered-duration forwarder for kind 0 or to the debug overlay listener for any
 * other kind.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.fentatia.player.delegates.debug.DebugValueMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DebugDispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public DebugDispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MediaStuckDelegate.forwardBufferedDuration(obj, this.function);
                return;
            default:
                // Non-zero kinds require the function to be a DebugValueMapper, while branch 0
                // accepts any Function1.
                DebugOverlayDelegate.dispatchToListener39((DebugValueMapper) this.function, obj);
                return;
        }
    }
}
