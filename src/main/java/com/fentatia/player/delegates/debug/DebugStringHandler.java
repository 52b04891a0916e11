/*
 * Single-purpose Function1 that forwards each string it receives, together with the delegate it
 * was built with, to DebugOverlayDelegate.updateExtraString and returns that call's result.
 */
package com.fentatia.player.delegates.debug;

import kotlin.jvm.functions.Function1;

public final class DebugStringHandler implements Function1 {
    public final DebugOverlayDelegate delegate;

    public DebugStringHandler(DebugOverlayDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DebugOverlayDelegate.updateExtraString(this.delegate, (String) obj);
    }
}
