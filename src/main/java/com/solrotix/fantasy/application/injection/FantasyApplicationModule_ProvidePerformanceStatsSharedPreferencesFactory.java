/*
 * Supplies the performance-stats SharedPreferences for injection: get() resolves the Application,
 * and the static helper passes it to
 * FantasyApplicationModule.providePerformanceStatsSharedPreferences before null-checking the
 * result.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the same SharedPreferences type as the settings preferences factory in this package, so
 * only the factory a caller picks decides which preferences a consumer receives.
 */
public final class FantasyApplicationModule_ProvidePerformanceStatsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final FantasyApplicationModule module;

  private final Provider<Application> applicationProvider;

  private FantasyApplicationModule_ProvidePerformanceStatsSharedPreferencesFactory(
      FantasyApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application lookup and the module call run again on every get(), with nothing cached
    // here.
    return providePerformanceStatsSharedPreferences(module, applicationProvider.get());
  }

  public static FantasyApplicationModule_ProvidePerformanceStatsSharedPreferencesFactory create(
      FantasyApplicationModule module, Provider<Application> applicationProvider) {
    return new FantasyApplicationModule_ProvidePerformanceStatsSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providePerformanceStatsSharedPreferences(
      FantasyApplicationModule instance, Application application) {
    SharedPreferences sharedPreferences =
        instance.providePerformanceStatsSharedPreferences(application);
    // The preferences pass through Preconditions.checkNotNullFromProvides before they are handed
    // out.
    Preconditions.checkNotNullFromProvides(sharedPreferences);
    // Any non-null instance is returned as is, whether or not it holds stored values.
    return sharedPreferences;
  }
}
