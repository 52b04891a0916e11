/*
 * Adapts a stored Function1 into an RxJava Consumer. Kind 0 forwards each value to the
 * ad-buffering delegate. Kind 1 sends it to the near-live-edge event handler, and any other kind
 * sends it to the playhead bookmark recorder.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.NearLiveWindowTailEdgeDelegate;
import com.jalnovo.sdk.media.storage.DefaultPlayheadRecorder;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerI implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerI(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ExcessiveAdBufferingTimeoutDelegate.invokeFunction(value, this.function);
                return;
            case 1:
                // Every kind except 0 needs a TargetFunction2, whose own kind code then decides
                // how the value is handled.
                NearLiveWindowTailEdgeDelegate.acceptEvent((TargetFunction2) this.function, value);
                return;
            default:
                DefaultPlayheadRecorder.acceptBookmark((TargetFunction2) this.function, value);
                return;
        }
    }
}
