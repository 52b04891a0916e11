/*
 * No-argument Function0 that dispatches on variant. Variant 0 builds a cacheable initializer
 * Completable from the captured MarketingPrivacyService. Any other value treats the target as a
 * Function1, sends it PlayerIntent.Forward(true), and returns Unit.
 */
package com.evtetec.marketingprivacy;

import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MarketingPrivacyThunk implements Function0 {
    // Selects which function body invoke runs
    public final int variant;
    /**
     * Read as MarketingPrivacyService for variant 0 and as Function1 otherwise; the wrong type
     * throws ClassCastException on invoke.
     */
    public final Object target;

    public MarketingPrivacyThunk(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MarketingPrivacyService.createCacheableInitializerCompletable((MarketingPrivacyService) this.target);
            default:
                ((Function1) this.target).invoke(new PlayerIntent.Forward(true));
                return Unit.INSTANCE;
        }
    }
}
