/*
 * Dagger factory that asks DmpModule to turn a DmpAnalyticsAppDataCallback into an
 * AnalyticsConfig. Its name refers to the callback, but the value it provides is the config. get()
 * resolves the callback from its provider each time and calls the static method, which checks the
 * module's result before returning it. Nothing is cached.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback;
import com.solrotix.disney.media.player.analytics.AnalyticsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvideAnalyticsAppDataCallbackFactory implements Factory<AnalyticsConfig> {
    /**
     * This supplies the input callback, and the factory's output is the AnalyticsConfig built from
     * it.
     */
    private final Provider<DmpAnalyticsAppDataCallback> dmpAnalyticsAppDataCallbackProvider;
    private final DmpModule module;

    private DmpModule_ProvideAnalyticsAppDataCallbackFactory(DmpModule dmpModule, Provider<DmpAnalyticsAppDataCallback> provider) {
        this.module = dmpModule;
        this.dmpAnalyticsAppDataCallbackProvider = provider;
    }

    @Override
    public AnalyticsConfig get() {
        // The callback is resolved anew on each call before the module is asked for a config.
        return provideAnalyticsAppDataCallback(this.module, this.dmpAnalyticsAppDataCallbackProvider.get());
    }

    public static DmpModule_ProvideAnalyticsAppDataCallbackFactory create(DmpModule module, Provider<DmpAnalyticsAppDataCallback> dmpAnalyticsAppDataCallbackProvider) {
        return new DmpModule_ProvideAnalyticsAppDataCallbackFactory(module, dmpAnalyticsAppDataCallbackProvider);
    }

    public static AnalyticsConfig provideAnalyticsAppDataCallback(DmpModule module, DmpAnalyticsAppDataCallback appDataCallback) {
        AnalyticsConfig callback = module.provideAnalyticsAppDataCallback(appDataCallback);
        // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(callback);
        return callback;
    }
}
