/*
 * Dispatches each accepted value by a fixed case index to ConvivaBindings, to
 * DefaultSocketManager, or straight to the callback.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEFunction;
import com.fentatia.player.delegates.trickplay.TrickPlayCallback;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaTrickPlayConsumer2 implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaTrickPlayConsumer2(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // Value first, callback second, no cast.
                ConvivaBindings.forwardTrickPlayEvent(p0, this.callback);
                return;
            case 1:
                // Requires a TrickPlayCallback; other callback types throw ClassCastException.
                DefaultSocketManager.forwardTrickPlayEvent((TrickPlayCallback) this.callback, p0);
                return;
            default:
                ((QoEFunction) this.callback).invoke(p0);
                return;
        }
    }
}
