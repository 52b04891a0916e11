package com.evtetec.libmarketingprivacy.injection;

import com.evtetec.courier.Courier;

import dagger.internal.d_2;
import dagger.internal.f_2;

/**
 * Hands out the courier owned by the dependencies instance; this class keeps no copy.
 */
public final class MarketingPrivacyDependencies_GetCourierFactory implements d_2<Courier> {
    private final MarketingPrivacyDependencies module;

    public MarketingPrivacyDependencies_GetCourierFactory(MarketingPrivacyDependencies module) {
        this.module = module;
    }

    public static MarketingPrivacyDependencies_GetCourierFactory create(MarketingPrivacyDependencies module) {
        return new MarketingPrivacyDependencies_GetCourierFactory(module);
    }

    public static Courier getCourier(MarketingPrivacyDependencies instance) {
        // The returned courier is passed through f_2.e before it reaches callers.
        return f_2.e(instance.getCourier());
    }

    @Override
    public Courier get() {
        return getCourier(this.module);
    }
}
