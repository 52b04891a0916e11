/*
 * RxJava Consumer holding one untyped target. Kind 0 treats the target as the ads manager and
 * hands each item to its skip-inserted-content handler. Any other kind passes the target and the
 * item to a debug overlay listener.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;

import io.reactivex.functions.Consumer;

public final class TargetConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public TargetConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0:
                BtmpAdsManager.skipInsertedContentHandler((BtmpAdsManager) this.target, p0);
                return;
            default:
                DebugOverlayDelegate.dispatchToListener7((androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.g) this.target, p0);
                return;
        }
    }
}
