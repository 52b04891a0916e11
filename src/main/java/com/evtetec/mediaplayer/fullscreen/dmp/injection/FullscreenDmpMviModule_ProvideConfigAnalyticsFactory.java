/*
 * Dagger factory that produces ConfigAnalytics for injection by passing the Bundle from
 * argumentsProvider to FullscreenDmpMviModule.provideConfigAnalytics. The static create builds the
 * factory from the module and the provider, and get resolves the Bundle and delegates to the
 * static provideConfigAnalytics on every call, with no caching of the result.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenDmpMviModule_ProvideConfigAnalyticsFactory implements Factory<ConfigAnalytics> {
  private final FullscreenDmpMviModule module;

  private final Provider<Bundle> argumentsProvider;

  private FullscreenDmpMviModule_ProvideConfigAnalyticsFactory(FullscreenDmpMviModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public ConfigAnalytics get() {
    return provideConfigAnalytics(module, argumentsProvider.get());
  }

  public static FullscreenDmpMviModule_ProvideConfigAnalyticsFactory create(
      FullscreenDmpMviModule module, Provider<Bundle> argumentsProvider) {
    return new FullscreenDmpMviModule_ProvideConfigAnalyticsFactory(module, argumentsProvider);
  }

  public static ConfigAnalytics provideConfigAnalytics(FullscreenDmpMviModule instance,
      Bundle arguments) {
    ConfigAnalytics configAnalytics = instance.provideConfigAnalytics(arguments);
    // A null result is rejected with a NullPointerException, so consumers never receive null.
    Preconditions.checkNotNullFromProvides(configAnalytics);
    return configAnalytics;
  }
}
