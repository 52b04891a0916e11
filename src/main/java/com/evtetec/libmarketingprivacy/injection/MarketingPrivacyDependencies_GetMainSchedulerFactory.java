package com.evtetec.libmarketingprivacy.injection;

import dagger.internal.d_2;
import dagger.internal.f_2;

import io.reactivex.n;

/**
 * Gives the main scheduler from the dependencies instance each time get is called.
 */
public final class MarketingPrivacyDependencies_GetMainSchedulerFactory implements d_2<n> {
    private final MarketingPrivacyDependencies module;

    public MarketingPrivacyDependencies_GetMainSchedulerFactory(MarketingPrivacyDependencies module) {
        this.module = module;
    }

    public static MarketingPrivacyDependencies_GetMainSchedulerFactory create(MarketingPrivacyDependencies module) {
        return new MarketingPrivacyDependencies_GetMainSchedulerFactory(module);
    }

    public static n getMainScheduler(MarketingPrivacyDependencies instance) {
        // The returned scheduler is passed through f_2.e before it reaches callers.
        return f_2.e(instance.getMainScheduler());
    }

    @Override
    public n get() {
        return getMainScheduler(this.module);
    }
}
