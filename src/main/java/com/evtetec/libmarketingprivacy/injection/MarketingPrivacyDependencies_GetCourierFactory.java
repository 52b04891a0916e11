/*
 * Supplies a Courier by reading it from a MarketingPrivacyDependencies object. get() and the
 * static getCourier share one route and one null check.
 */
package com.evtetec.libmarketingprivacy.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingPrivacyDependencies_GetCourierFactory implements Factory<Courier> {
    private final MarketingPrivacyDependencies module;

    public MarketingPrivacyDependencies_GetCourierFactory(MarketingPrivacyDependencies module) {
        this.module = module;
    }

    public static MarketingPrivacyDependencies_GetCourierFactory create(MarketingPrivacyDependencies module) {
        return new MarketingPrivacyDependencies_GetCourierFactory(module);
    }

    /**
     * A null courier makes the check throw a NullPointerException. Nothing is cached, so each call
     * asks the dependencies object again.
     */
    public static Courier getCourier(MarketingPrivacyDependencies instance) {
        // The returned courier is checked for null (Preconditions.checkNotNullFromProvides) before it reaches callers.
        return Preconditions.checkNotNullFromProvides(instance.getCourier());
    }

    @Override
    public Courier get() {
        return getCourier(this.module);
    }
}
