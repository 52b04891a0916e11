/*
 * Dispatches each emitted item by kind. Kind 0 forwards the item and the raw handler to
 * forwardStopBuffering. Kind 1 casts the handler to TaggedFunction1 for invokeResetConsumer. Other
 * kinds apply the same cast for DefaultConnectionUpgradeTimer.invokeConsumer.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.jalnovo.sdk.internal.eventedge.DefaultConnectionUpgradeTimer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class KindDispatchConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public KindDispatchConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            PauseWhileSeekingDelegate.forwardStopBuffering(obj, this.handler);
        } else if (i != 1) {
            DefaultConnectionUpgradeTimer.invokeConsumer((com.evtetec.commerce.variant.TaggedFunction1) this.handler, obj);
        } else {
            ModuleVariantResolver.invokeResetConsumer((com.evtetec.commerce.variant.TaggedFunction1) this.handler, obj);
        }
    }
}
