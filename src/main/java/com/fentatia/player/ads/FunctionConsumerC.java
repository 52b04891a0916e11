/*
 * Turns a stored Function1 into an RxJava Consumer whose kind code, fixed at construction, decides
 * which static helper receives each item. Kind 0 goes to the ad-buffering handler, kind 1 to a
 * debug overlay listener, and anything else to the heartbeat release handler.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.fentatia.player.delegates.debug.DebugStringHandler;
import com.evtetec.mydisney.repository.PairMapper;
import com.jalnovo.sdk.internal.media.qoe.DefaultHeartbeatEventDispatcher;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerC implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerC(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ExcessiveAdBufferingTimeoutDelegate.invokeHandler(obj, this.function);
                return;
            case 1:
                DebugOverlayDelegate.dispatchToListener17((DebugStringHandler) this.function, obj);
                return;
            default:
                // The function must be a PairMapper here; any other Function1 type throws on the
                // cast.
                DefaultHeartbeatEventDispatcher.acceptRelease((PairMapper) this.function, obj);
                return;
        }
    }
}
