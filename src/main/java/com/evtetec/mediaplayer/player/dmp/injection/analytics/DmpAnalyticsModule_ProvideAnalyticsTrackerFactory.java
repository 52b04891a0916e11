/*
 * Supplies an AnalyticsActionTracker on request. get() pulls a Courier from its provider and hands
 * it, with the stored module, to the static provideAnalyticsTracker, which asks the module for the
 * tracker and checks it before returning it. Instances come only from create, since the
 * constructor is private.
 */
package com.evtetec.mediaplayer.player.dmp.injection.analytics;

import com.evtetec.courier.Courier;
import com.solrotix.disney.media.player.analytics.actions.AnalyticsActionTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpAnalyticsModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsActionTracker> {
    private final DmpAnalyticsModule module;

    private final Provider<Courier> courierProvider;

    private DmpAnalyticsModule_ProvideAnalyticsTrackerFactory(DmpAnalyticsModule dmpAnalyticsModule, Provider<Courier> provider) {
        this.module = dmpAnalyticsModule;
        this.courierProvider = provider;
    }

    @Override
    public AnalyticsActionTracker get() {
        // A Courier is requested on every get(), so any caching depends on the provider passed to
        // create, and whether each call yields a new tracker depends on the module.
        return provideAnalyticsTracker(this.module, this.courierProvider.get());
    }

    public static DmpAnalyticsModule_ProvideAnalyticsTrackerFactory create(DmpAnalyticsModule dmpAnalyticsModule, Provider<Courier> provider) {
        return new DmpAnalyticsModule_ProvideAnalyticsTrackerFactory(dmpAnalyticsModule, provider);
    }

    public static AnalyticsActionTracker provideAnalyticsTracker(DmpAnalyticsModule dmpAnalyticsModule, Courier courier) {
        AnalyticsActionTracker tracker = dmpAnalyticsModule.provideAnalyticsTracker(courier);
        // The module's result is passed to Preconditions.checkNotNullFromProvides before being
        // returned; its effect is not shown here.
        Preconditions.checkNotNullFromProvides(tracker);
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // only a non-null tracker gets this far.
        return tracker;
    }
}
