/*
 * Builds a PreferencesWrapper for injection by handing a SharedPreferences instance to
 * FantasyApplicationModule.provideDarkModeSettingsRepository. get() pulls the preferences from the
 * stored provider on each call, then delegates to the static helper, which calls the module and
 * rejects a null result.
 */
package com.solrotix.fantasy.application.injection;

import android.content.SharedPreferences;

import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyApplicationModule_ProvideDarkModeSettingsRepositoryFactory implements Factory<PreferencesWrapper> {
  private final FantasyApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so create is the only way to obtain an instance; both arguments are stored as given,
   * without checks.
   */
  private FantasyApplicationModule_ProvideDarkModeSettingsRepositoryFactory(
      FantasyApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesWrapper get() {
    // Nothing is cached here: every call asks the provider again and invokes the module method
    // again.
    return provideDarkModeSettingsRepository(module, sharedPreferencesProvider.get());
  }

  public static FantasyApplicationModule_ProvideDarkModeSettingsRepositoryFactory create(
      FantasyApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FantasyApplicationModule_ProvideDarkModeSettingsRepositoryFactory(
        module, sharedPreferencesProvider);
  }

  /**
   * Static so a caller that already holds the values can skip the factory and its provider.
   */
  public static PreferencesWrapper provideDarkModeSettingsRepository(
      FantasyApplicationModule instance, SharedPreferences sharedPreferences) {
    PreferencesWrapper darkModeSettingsRepository =
        instance.provideDarkModeSettingsRepository(sharedPreferences);
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is handed
    // back. Keep this call between creation and return.
    Preconditions.checkNotNullFromProvides(darkModeSettingsRepository);
    return darkModeSettingsRepository;
  }
}
