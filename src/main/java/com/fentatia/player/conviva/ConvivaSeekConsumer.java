/*
 * Forwards each accepted value to one of three handlers chosen by a case index fixed at
 * construction.
 */
package com.fentatia.player.conviva;

import androidx.compose.foundation.text.o4;
import androidx.compose.foundation.u1;

import com.fentatia.player.exo.delegates.SeekToCurrentPositionAfterPausingDelegate;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaSeekConsumer implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaSeekConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // Index 0 takes any Function1 and passes the value before the callback.
                ConvivaBindings.forwardSeekEvent(p0, this.callback);
                return;
            case 1:
                // The callback must be an o4 here and a u1 in the default branch, which every
                // index except 0 and 1 reaches.
                SeekToCurrentPositionAfterPausingDelegate.forwardEvent((o4) this.callback, p0);
                return;
            default:
                DefaultEventEdgeManager.forwardEvent((u1) this.callback, p0);
                return;
        }
    }
}
