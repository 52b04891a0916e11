/*
 * Kind 0 passes each emitted item and the raw handler to PlaybackSessionDelegate.applyAction; any
 * other kind casts the handler to SgaiLongConfigFunction and hands it to acceptConfiguration.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PlaybackEventConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public PlaybackEventConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Only zero is tested, so an unexpected kind such as 3 takes the configuration path
        // without any error.
        if (this.kind != 0) {
            DefaultEventEdgeConnectionManager.acceptConfiguration((com.evtetec.dmp.sgai.SgaiLongConfigFunction) this.handler, obj);
        } else {
            PlaybackSessionDelegate.applyAction(obj, this.handler);
        }
    }
}
