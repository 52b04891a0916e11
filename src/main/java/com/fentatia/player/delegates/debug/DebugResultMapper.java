/*
 * Bundles four one-argument callbacks behind one Function1, chosen by the selector fixed at
 * construction. Each call passes the captured object first and the argument second. Selector 0
 * feeds a string to DebugOverlayDelegate.updateVfpOffsetString, and 1 and 2 serve other modules.
 * Any other value reaches the periodic heartbeat tick.
 */
package com.fentatia.player.delegates.debug;

import com.braze.storage.h0;
import com.evtetec.identity.core.IdentityResult;
import com.evtetec.mydisney.repository.OnboardingIdentityProvider;
import com.jalnovo.sdk.internal.media.qoe.DefaultHeartbeatEventDispatcher;

import kotlin.jvm.functions.Function1;

public final class DebugResultMapper implements Function1 {
    public final int selector;
    public final Object captured;

    public DebugResultMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Whatever updateVfpOffsetString returns becomes invoke's result unchanged.
                return DebugOverlayDelegate.updateVfpOffsetString((DebugOverlayDelegate) this.captured, (String) obj);
            case 1:
                return h0.a((h0) this.captured, (String) obj);
            case 2:
                return OnboardingIdentityProvider.onLightboxFailure((OnboardingIdentityProvider) this.captured, (IdentityResult) obj);
            default:
                return DefaultHeartbeatEventDispatcher.onPeriodicTick((DefaultHeartbeatEventDispatcher) this.captured, (Long) obj);
        }
    }
}
