/*
 * Zero-argument supplier chosen by the kind code. Kind 0 describes a captured
 * InterstitialController through SGAIPlugin.describeInterstitialController. Kind 1 returns
 * ExoPlayerAdapter.createExoPlayerAdapterInfoTracking for a captured adapter.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.InterstitialController;
import com.jalnovo.sdk.media.adapters.exoplayer.ExoPlayerAdapter;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SgaiControllerSupplier implements Function0 {

    public final int kind;
    public final Object target;

    public SgaiControllerSupplier(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                InterstitialController interstitialController = (InterstitialController) target;
                return SGAIPlugin.describeInterstitialController(interstitialController);
            case 1:
                ExoPlayerAdapter exoPlayerAdapter = (ExoPlayerAdapter) target;
                return ExoPlayerAdapter.createExoPlayerAdapterInfoTracking(exoPlayerAdapter);
            // Every other kind, negatives included, treats the target as a Function1, sends it the
            // ToggleFullScreen intent and returns Unit.
            default:
                ((Function1) target).invoke(PlayerIntent.ToggleFullScreen.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
