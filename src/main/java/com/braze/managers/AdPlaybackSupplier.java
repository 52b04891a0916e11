/*
 * A zero-argument Kotlin function that returns one of two static call results, chosen by the kind
 * set in the constructor.
 */
package com.braze.managers;

import com.evtetec.dmp.media3.ads.ExoAdPlaybackState;

import kotlin.jvm.functions.Function0;

public final class AdPlaybackSupplier implements Function0 {
    public final int kind;

    public AdPlaybackSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return t0.d();
            // Every kind except 0 lands here, so kind 1 and kind 7 act alike.
            default:
                return ExoAdPlaybackState.updatedAssetsForLiveMessage();
        }
    }
}
