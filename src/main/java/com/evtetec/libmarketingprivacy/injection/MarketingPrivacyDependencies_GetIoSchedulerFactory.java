/*
 * Supplies the RxJava Scheduler that a MarketingPrivacyDependencies object returns from
 * getIoScheduler. get() goes through the static method, so both paths share its null check.
 */
package com.evtetec.libmarketingprivacy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class MarketingPrivacyDependencies_GetIoSchedulerFactory implements Factory<Scheduler> {
    private final MarketingPrivacyDependencies module;

    public MarketingPrivacyDependencies_GetIoSchedulerFactory(MarketingPrivacyDependencies module) {
        this.module = module;
    }

    public static MarketingPrivacyDependencies_GetIoSchedulerFactory create(MarketingPrivacyDependencies module) {
        return new MarketingPrivacyDependencies_GetIoSchedulerFactory(module);
    }

    /**
     * A null scheduler makes the check throw a NullPointerException. No value is cached, so each
     * call reads the dependencies object again.
     */
    public static Scheduler getIoScheduler(MarketingPrivacyDependencies instance) {
        // The returned scheduler is checked for null (Preconditions.checkNotNullFromProvides) before it reaches callers.
        return Preconditions.checkNotNullFromProvides(instance.getIoScheduler());
    }

    @Override
    public Scheduler get() {
        return getIoScheduler(this.module);
    }
}
