/*
 * Wraps one of four zero-argument calls as a Kotlin Function0. The index given at construction
 * picks the call. invoke casts the stored target to that call's parameter type and returns its
 * result unchanged.
 */
package com.fentatia.player.animation;

import com.braze.push.BrazeFirebaseMessagingService;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession;
import com.evtetec.marketingprivacy.MarketingPrivacyService;

import kotlin.jvm.functions.Function0;

public final class AnimationCleanupFunction implements Function0 {
    public final int index;
    public final Object target;

    public AnimationCleanupFunction(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes 0 to 2 each have their own branch, and any other value, negative included,
        // reaches the default. If the target's type does not match its index, the cast throws
        // ClassCastException when invoke runs.
        switch (this.index) {
            case 0:
                return AnimationTag.describeEnableView((AnimationTag) this.target);
            case 1:
                return BrazeFirebaseMessagingService.e((String) this.target);
            case 2:
                return SgaiEventHandler.describeMaxDurationReached((SgaiInterstitialSession) this.target);
            default:
                return MarketingPrivacyService.createReinitializeCompletable((MarketingPrivacyService) this.target);
        }
    }
}
