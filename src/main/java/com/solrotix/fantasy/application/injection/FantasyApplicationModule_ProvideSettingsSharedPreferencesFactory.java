/*
 * Supplies the settings SharedPreferences for injection: get() resolves the Application, and the
 * static helper hands it to FantasyApplicationModule.provideSettingsSharedPreferences, then
 * null-checks the result.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the same SharedPreferences type as the performance-stats factory in this package, so
 * the compiler cannot tell the two apart; which one a consumer gets depends only on the factory
 * passed in.
 */
public final class FantasyApplicationModule_ProvideSettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final FantasyApplicationModule module;

  private final Provider<Application> applicationProvider;

  private FantasyApplicationModule_ProvideSettingsSharedPreferencesFactory(
      FantasyApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved and the module called anew on every get().
    return provideSettingsSharedPreferences(module, applicationProvider.get());
  }

  public static FantasyApplicationModule_ProvideSettingsSharedPreferencesFactory create(
      FantasyApplicationModule module, Provider<Application> applicationProvider) {
    // Forwards both arguments unchanged; a null provider fails only later, inside get().
    return new FantasyApplicationModule_ProvideSettingsSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSettingsSharedPreferences(
      FantasyApplicationModule instance, Application application) {
    SharedPreferences sharedPreferences = instance.provideSettingsSharedPreferences(application);
    // The result passes through Preconditions.checkNotNullFromProvides before return.
    Preconditions.checkNotNullFromProvides(sharedPreferences);
    return sharedPreferences;
  }
}
