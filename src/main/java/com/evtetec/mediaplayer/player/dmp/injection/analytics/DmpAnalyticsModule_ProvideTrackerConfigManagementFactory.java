/*
 * Supplies a TrackerConfigManagement that the module builds from a CoroutineDispatcher and a
 * CoroutineScope. get() reads both providers, dispatcher first and then scope, and forwards them
 * to the static provideTrackerConfigManagement, which calls the module and rejects a null result
 * before returning it.
 */
package com.evtetec.mediaplayer.player.dmp.injection.analytics;

import com.solrotix.analytics.app.configurator.TrackerConfigManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DmpAnalyticsModule_ProvideTrackerConfigManagementFactory implements Factory<TrackerConfigManagement> {
    private final DmpAnalyticsModule module;

    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    /**
     * Kept separate from the dispatcher provider; create takes the dispatcher provider first and
     * the scope provider second, and swapping them does not compile because their type arguments
     * differ.
     */
    private final Provider<CoroutineScope> coroutineScopeProvider;

    private DmpAnalyticsModule_ProvideTrackerConfigManagementFactory(DmpAnalyticsModule dmpAnalyticsModule, Provider<CoroutineDispatcher> provider, Provider<CoroutineScope> provider2) {
        this.module = dmpAnalyticsModule;
        this.coroutineDispatcherProvider = provider;
        this.coroutineScopeProvider = provider2;
    }

    @Override
    public TrackerConfigManagement get() {
        // Both values are read on every call, so each get() hands the module whatever dispatcher
        // and scope the providers return at that moment.
        return provideTrackerConfigManagement(this.module, this.coroutineDispatcherProvider.get(), this.coroutineScopeProvider.get());
    }

    public static DmpAnalyticsModule_ProvideTrackerConfigManagementFactory create(DmpAnalyticsModule dmpAnalyticsModule, Provider<CoroutineDispatcher> provider, Provider<CoroutineScope> provider2) {
        return new DmpAnalyticsModule_ProvideTrackerConfigManagementFactory(dmpAnalyticsModule, provider, provider2);
    }

    public static TrackerConfigManagement provideTrackerConfigManagement(DmpAnalyticsModule dmpAnalyticsModule, CoroutineDispatcher coroutineDispatcher, CoroutineScope coroutineScope) {
        TrackerConfigManagement management = dmpAnalyticsModule.provideTrackerConfigManagement(coroutineDispatcher, coroutineScope);
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(management);
        return management;
    }
}
