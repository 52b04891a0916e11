package com.evtetec.libmarketingprivacy.injection;

import dagger.internal.d_2;
import dagger.internal.f_2;

import io.reactivex.n;

/**
 * Gives the io scheduler from the dependencies instance each time get is called.
 */
public final class MarketingPrivacyDependencies_GetIoSchedulerFactory implements d_2<n> {
    private final MarketingPrivacyDependencies module;

    public MarketingPrivacyDependencies_GetIoSchedulerFactory(MarketingPrivacyDependencies module) {
        this.module = module;
    }

    public static MarketingPrivacyDependencies_GetIoSchedulerFactory create(MarketingPrivacyDependencies module) {
        return new MarketingPrivacyDependencies_GetIoSchedulerFactory(module);
    }

    public static n getIoScheduler(MarketingPrivacyDependencies instance) {
        // The returned scheduler is passed through f_2.e before it reaches callers.
        return f_2.e(instance.getIoScheduler());
    }

    @Override
    public n get() {
        return getIoScheduler(this.module);
    }
}
