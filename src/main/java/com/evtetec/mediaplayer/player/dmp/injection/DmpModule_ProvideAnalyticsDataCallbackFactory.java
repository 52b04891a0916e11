/*
 * Dagger factory that passes an AnalyticsSessionManager to DmpModule.provideAnalyticsDataCallback
 * and provides the PlayerAnalytics it returns. get() resolves the session manager on every call
 * and delegates to the static method. That method checks the module's result and caches nothing.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.solrotix.disney.media.player.analytics.AnalyticsSessionManager;
import com.solrotix.disney.media.player.analytics.PlayerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvideAnalyticsDataCallbackFactory implements Factory<PlayerAnalytics> {
    /**
     * Despite its name, this supplies an AnalyticsSessionManager, and the static method receives
     * it under the name analyticsConfig.
     */
    private final Provider<AnalyticsSessionManager> analyticsDataCallbackProvider;
    private final DmpModule module;

    private DmpModule_ProvideAnalyticsDataCallbackFactory(DmpModule dmpModule, Provider<AnalyticsSessionManager> provider) {
        this.module = dmpModule;
        this.analyticsDataCallbackProvider = provider;
    }

    @Override
    public PlayerAnalytics get() {
        // The session manager is resolved fresh on every call.
        return provideAnalyticsDataCallback(this.module, this.analyticsDataCallbackProvider.get());
    }

    public static DmpModule_ProvideAnalyticsDataCallbackFactory create(DmpModule module, Provider<AnalyticsSessionManager> analyticsDataCallbackProvider) {
        return new DmpModule_ProvideAnalyticsDataCallbackFactory(module, analyticsDataCallbackProvider);
    }

    public static PlayerAnalytics provideAnalyticsDataCallback(DmpModule module, AnalyticsSessionManager analyticsConfig) {
        PlayerAnalytics callback = module.provideAnalyticsDataCallback(analyticsConfig);
        // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(callback);
        return callback;
    }
}
