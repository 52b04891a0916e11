/*
 * A zero-argument supplier with three results picked by variant: 0 returns
 * ExoAdPlaybackState.setAdsIdMessage for the raw payload, 1 returns
 * SGAIPlugin.breakSessionSubscribeMessage for a stored Throwable, and any other value returns
 * AgeSignalsService.deferAgeBandInitialization for a stored AgeSignalsService.
 */
package com.evtetec.dmp.media3.ads;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService;

import kotlin.jvm.functions.Function0;

public final class ThrowableOrServiceSupplier implements Function0 {
    public final int variant;

    public final Object payload;

    public ThrowableOrServiceSupplier(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The payload is passed uncast, so this branch accepts any object.
                return ExoAdPlaybackState.setAdsIdMessage(payload);
            case 1:
                return SGAIPlugin.breakSessionSubscribeMessage((Throwable) payload);
            default:
                // Any variant other than 0 or 1 lands here and needs an AgeSignalsService payload.
                return AgeSignalsService.deferAgeBandInitialization((AgeSignalsService) payload);
        }
    }
}
