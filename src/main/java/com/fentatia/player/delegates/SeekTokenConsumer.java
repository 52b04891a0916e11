/*
 * Exposes a captured Function1 as an RxJava Consumer with two routes, chosen by the case id set at
 * construction.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SeekTokenConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public SeekTokenConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                ((Function1) (SwitchErrorFunction2) this.captured).invoke(obj);
                return;
            default:
                // Other ids hand the function, cast to m, and the item to the refresh-token
                // handler.
                ExchangeRefreshTokenEventProcessor.invokeHandler((androidx.compose.foundation.gestures.m) this.captured, obj);
                return;
        }
    }
}
