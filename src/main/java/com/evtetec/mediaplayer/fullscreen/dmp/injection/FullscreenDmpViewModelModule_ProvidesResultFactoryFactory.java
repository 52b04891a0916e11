/*
 * Builds the FullscreenDmpResultFactory from an analytics app-data callback, a ConfigAnalytics
 * value and a PlayLocation. get() resolves all three providers in that order and hands the values
 * to the module. Unlike the view-model factory, nothing is passed on as a provider, so every input
 * is fixed when the result factory is made. create() pairs the module with the three providers,
 * and providesResultFactory serves callers that hold the resolved values.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpResultFactory;
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback;
import com.evtetec.player.data.PlayLocation;
import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenDmpViewModelModule_ProvidesResultFactoryFactory implements Factory<FullscreenDmpResultFactory> {
  private final FullscreenDmpViewModelModule module;

  private final Provider<DmpAnalyticsAppDataCallback> dmpAnalyticsAppDataCallbackProvider;

  private final Provider<ConfigAnalytics> configAnalyticsProvider;

  /**
   * Resolved once per get(), so a different PlayLocation supplied later reaches only result
   * factories built after it.
   */
  private final Provider<PlayLocation> playLocationProvider;

  private FullscreenDmpViewModelModule_ProvidesResultFactoryFactory(
      FullscreenDmpViewModelModule module,
      Provider<DmpAnalyticsAppDataCallback> dmpAnalyticsAppDataCallbackProvider,
      Provider<ConfigAnalytics> configAnalyticsProvider,
      Provider<PlayLocation> playLocationProvider) {
    this.module = module;
    this.dmpAnalyticsAppDataCallbackProvider = dmpAnalyticsAppDataCallbackProvider;
    this.configAnalyticsProvider = configAnalyticsProvider;
    this.playLocationProvider = playLocationProvider;
  }

  @Override
  public FullscreenDmpResultFactory get() {
    // The three get() calls run left to right before the module is invoked; if any of them throws,
    // the module method is never called.
    return providesResultFactory(module, dmpAnalyticsAppDataCallbackProvider.get(), configAnalyticsProvider.get(), playLocationProvider.get());
  }

  public static FullscreenDmpViewModelModule_ProvidesResultFactoryFactory create(
      FullscreenDmpViewModelModule module,
      Provider<DmpAnalyticsAppDataCallback> dmpAnalyticsAppDataCallbackProvider,
      Provider<ConfigAnalytics> configAnalyticsProvider,
      Provider<PlayLocation> playLocationProvider) {
    return new FullscreenDmpViewModelModule_ProvidesResultFactoryFactory(module, dmpAnalyticsAppDataCallbackProvider, configAnalyticsProvider, playLocationProvider);
  }

  public static FullscreenDmpResultFactory providesResultFactory(
      FullscreenDmpViewModelModule module,
      DmpAnalyticsAppDataCallback dmpAnalyticsAppDataCallback, ConfigAnalytics configAnalytics,
      PlayLocation playLocation) {
    // The result factory always passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    FullscreenDmpResultFactory resultFactory = module.providesResultFactory(dmpAnalyticsAppDataCallback, configAnalytics, playLocation);
    Preconditions.checkNotNullFromProvides(resultFactory);
    return resultFactory;
  }
}
