/*
 * Gives a static route that builds a WatchSessionRepository through FantasyServiceModule. It
 * passes a playback scenario string, the Application, a Configure, a OneIdService and a
 * privacy-compliance provider, and rejects a null result with NullPointerException.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.mydisney.OneIdService;
import com.solrotix.watch.sdk.WatchSessionRepository;
import com.solrotix.watchespn.sdk.Configure;
import com.solrotix.watchespn.sdk.DataPrivacyComplianceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyServiceModule_ProvideWatchSessionRepositoryFactory implements Factory<WatchSessionRepository> {
    /**
     * Nothing is resolved here; the caller must supply all five values, forwarded to the module in
     * this order.
     */
    public static WatchSessionRepository provideWatchSessionRepository(FantasyServiceModule module, String playbackScenario, Application application, Configure watchConfig, OneIdService oneIdService, DataPrivacyComplianceProvider dataPrivacyProvider) {
        WatchSessionRepository provideWatchSessionRepository = module.provideWatchSessionRepository(playbackScenario, application, watchConfig, oneIdService, dataPrivacyProvider);
        Preconditions.checkNotNullFromProvides(provideWatchSessionRepository);
        return provideWatchSessionRepository;
    }
}
