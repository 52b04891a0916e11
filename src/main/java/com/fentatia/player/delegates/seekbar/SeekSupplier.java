/*
 * Function0 that returns a value computed from the object captured at construction, chosen by
 * selector. Selector 0 gives the thumb center X of a SeekBarControl via
 * SeekStartTimeTextViewDelegate.thumbCenterX, and 1 gives BrazeGeofenceManager.w. Any other value
 * gives an interstitial end description.
 */
package com.fentatia.player.delegates.seekbar;

import com.braze.managers.BrazeGeofenceManager;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession;
import com.jalvivik.seekbar.SeekBarControl;

import kotlin.jvm.functions.Function0;

public final class SeekSupplier implements Function0 {
    public final int selector;
    public final Object captured;

    public SeekSupplier(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Recomputed on every invoke; nothing is cached.
                return SeekStartTimeTextViewDelegate.thumbCenterX((SeekBarControl) this.captured);
            case 1:
                return BrazeGeofenceManager.w((BrazeGeofenceManager) this.captured);
            default:
                return SgaiEventHandler.describeInterstitialEnd((SgaiInterstitialSession) this.captured);
        }
    }
}
