/*
 * Zero-argument Function0 that, when invoked, calls one of four static methods on the object
 * captured at construction. The selector picks which one, and every value above 2 or below 0 takes
 * the asset-session branch.
 */
package com.fentatia.player.delegates.debug;

import com.braze.Braze;
import com.braze.ui.actions.UriAction;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.AssetSession;

import kotlin.jvm.functions.Function0;

public final class DebugSupplier implements Function0 {
    public final int selector;
    public final Object captured;

    public DebugSupplier(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Here the captured value is itself a Function0, which is handed on to
                // DebugOverlayDelegate.evaluateBuiltInSpeakerSupport rather than invoked here.
                return DebugOverlayDelegate.evaluateBuiltInSpeakerSupport((Function0) this.captured);
            case 1:
                return Braze.i0((String) this.captured);
            case 2:
                return UriAction.k((UriAction) this.captured);
            default:
                return SGAIPlugin.describeEndedAssetSession((AssetSession) this.captured);
        }
    }
}
