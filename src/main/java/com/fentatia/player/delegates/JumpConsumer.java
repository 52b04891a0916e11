/*
 * Forwards each emitted item, with the handler cast to DelegateMapperFunction, to one of two
 * static methods: acceptMappedJump for kind 0 and invokeInterstitialStartedHandler for any other
 * kind.
 */
package com.fentatia.player.delegates;

import com.jalvivik.nve.player.mel.AmpManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class JumpConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public JumpConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Only zero is tested, so kinds 1, -1 and 5 all take the interstitial path.
        if (this.kind != 0) {
            AmpManager.invokeInterstitialStartedHandler((DelegateMapperFunction) this.handler, obj);
        } else {
            JumpDelegate.acceptMappedJump((DelegateMapperFunction) this.handler, obj);
        }
    }
}
