/*
 * Supplies a HostNameConfiguration for injection: get() takes SharedPreferences from its provider
 * and hands them through the static helper to
 * FantasyApplicationModule.provideDssSettingsRepository, whose result is null-checked before
 * return.
 */
package com.solrotix.fantasy.application.injection;

import android.content.SharedPreferences;

import com.solrotix.billing.configuration.HostNameConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyApplicationModule_ProvideDssSettingsRepositoryFactory implements Factory<HostNameConfiguration> {
  private final FantasyApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private; instances come only from create, which forwards both arguments unchanged.
   */
  private FantasyApplicationModule_ProvideDssSettingsRepositoryFactory(
      FantasyApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HostNameConfiguration get() {
    // The preferences are looked up on each call, so every get() runs the module method again.
    return provideDssSettingsRepository(module, sharedPreferencesProvider.get());
  }

  public static FantasyApplicationModule_ProvideDssSettingsRepositoryFactory create(
      FantasyApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FantasyApplicationModule_ProvideDssSettingsRepositoryFactory(
        module, sharedPreferencesProvider);
  }

  public static HostNameConfiguration provideDssSettingsRepository(
      FantasyApplicationModule instance, SharedPreferences sharedPreferences) {
    HostNameConfiguration dssSettingsRepository =
        instance.provideDssSettingsRepository(sharedPreferences);
    // Throws a NullPointerException if the module returned null, so a missing configuration fails
    // at injection time instead of later.
    Preconditions.checkNotNullFromProvides(dssSettingsRepository);
    return dssSettingsRepository;
  }
}
