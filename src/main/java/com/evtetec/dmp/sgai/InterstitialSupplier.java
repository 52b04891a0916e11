/*
 * Zero-argument supplier whose behaviour is chosen by the kind code. Kind 0 treats the captured
 * target as an Interstitial and returns InterstitialManager.ignorePostRollMessage for it. Any
 * other kind treats the target as a DefaultStreamSampler and returns
 * DefaultStreamSampler.sampleStream.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.Interstitial;
import com.jalnovo.sdk.internal.media.DefaultStreamSampler;

import kotlin.jvm.functions.Function0;

public final class InterstitialSupplier implements Function0 {

    public final int kind;
    public final Object target;

    public InterstitialSupplier(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Interstitial interstitial = (Interstitial) target;
                return InterstitialManager.ignorePostRollMessage(interstitial);
            default:
                DefaultStreamSampler defaultStreamSampler = (DefaultStreamSampler) target;
                return DefaultStreamSampler.sampleStream(defaultStreamSampler);
        }
    }
}
