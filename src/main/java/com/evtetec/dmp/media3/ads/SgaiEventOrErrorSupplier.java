/*
 * A zero-argument supplier whose variant picks the result: 0 returns
 * SgaiEventHandler.describeSgaiEvent for a stored SgaiEvent, and any other value returns
 * SGAIPlugin.cacheAssetFailureMessage for a stored Throwable.
 */
package com.evtetec.dmp.media3.ads;

import com.evtetec.dmp.internal.sgai.SgaiEvent;
import com.evtetec.dmp.sgai.SGAIPlugin;

import kotlin.jvm.functions.Function0;

public final class SgaiEventOrErrorSupplier implements Function0 {
    public final int variant;

    public final Object payload;

    public SgaiEventOrErrorSupplier(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return SgaiEventHandler.describeSgaiEvent((SgaiEvent) payload);
            default:
                // The payload must be a Throwable here, or the cast throws ClassCastException.
                return SGAIPlugin.cacheAssetFailureMessage((Throwable) payload);
        }
    }
}
