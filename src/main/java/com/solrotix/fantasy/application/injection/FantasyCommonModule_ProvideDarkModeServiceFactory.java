/*
 * Builds the DarkModeService from the Application, resolved through a Provider per request, via
 * FantasyCommonModule.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.DarkModeService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideDarkModeServiceFactory implements Factory<DarkModeService> {
  private final FantasyCommonModule module;

  /**
   * The Application is read only inside get(), so each request uses the value this Provider
   * returns at that moment.
   */
  private final Provider<Application> applicationProvider;

  private FantasyCommonModule_ProvideDarkModeServiceFactory(FantasyCommonModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DarkModeService get() {
    // Fetches the Application and delegates to the static helper, which calls the module and
    // rejects null.
    return provideDarkModeService(module, applicationProvider.get());
  }

  public static FantasyCommonModule_ProvideDarkModeServiceFactory create(
      FantasyCommonModule module, Provider<Application> applicationProvider) {
    return new FantasyCommonModule_ProvideDarkModeServiceFactory(module, applicationProvider);
  }

  /**
   * The service comes from the module, passes through Preconditions.checkNotNullFromProvides, and
   * is returned as is.
   */
  public static DarkModeService provideDarkModeService(FantasyCommonModule instance,
      Application application) {
    DarkModeService darkModeService = instance.provideDarkModeService(application);
    Preconditions.checkNotNullFromProvides(darkModeService);
    return darkModeService;
  }
}
