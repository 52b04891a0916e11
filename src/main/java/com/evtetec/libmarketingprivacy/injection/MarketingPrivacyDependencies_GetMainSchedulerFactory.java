/*
 * Supplies the RxJava Scheduler that a MarketingPrivacyDependencies object returns from
 * getMainScheduler. get() goes through the static method, so both paths share its null check.
 */
package com.evtetec.libmarketingprivacy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class MarketingPrivacyDependencies_GetMainSchedulerFactory implements Factory<Scheduler> {
    private final MarketingPrivacyDependencies module;

    public MarketingPrivacyDependencies_GetMainSchedulerFactory(MarketingPrivacyDependencies module) {
        this.module = module;
    }

    public static MarketingPrivacyDependencies_GetMainSchedulerFactory create(MarketingPrivacyDependencies module) {
        return new MarketingPrivacyDependencies_GetMainSchedulerFactory(module);
    }

    /**
     * A null scheduler makes the check throw a NullPointerException. No value is cached, so each
     * call reads the dependencies object again.
     */
    public static Scheduler getMainScheduler(MarketingPrivacyDependencies instance) {
        // The returned scheduler is checked for null (Preconditions.checkNotNullFromProvides) before it reaches callers.
        return Preconditions.checkNotNullFromProvides(instance.getMainScheduler());
    }

    @Override
    public Scheduler get() {
        return getMainScheduler(this.module);
    }
}
