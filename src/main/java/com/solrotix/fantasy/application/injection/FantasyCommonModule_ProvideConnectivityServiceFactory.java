/*
 * Creates the ConnectivityService from the Application, resolved through a Provider on each
 * request, via FantasyCommonModule.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideConnectivityServiceFactory implements Factory<ConnectivityService> {
  private final FantasyCommonModule module;

  /**
   * Resolved at get() time, so the Application must be obtainable by then, not when create() runs.
   */
  private final Provider<Application> applicationProvider;

  private FantasyCommonModule_ProvideConnectivityServiceFactory(FantasyCommonModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityService get() {
    // No caching happens here: each call fetches the Application and asks the module again.
    return provideConnectivityService(module, applicationProvider.get());
  }

  public static FantasyCommonModule_ProvideConnectivityServiceFactory create(
      FantasyCommonModule module, Provider<Application> applicationProvider) {
    return new FantasyCommonModule_ProvideConnectivityServiceFactory(module, applicationProvider);
  }

  /**
   * The module builds the service from the Application, and the result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ConnectivityService provideConnectivityService(FantasyCommonModule instance,
      Application application) {
    ConnectivityService connectivityService = instance.provideConnectivityService(application);
    Preconditions.checkNotNullFromProvides(connectivityService);
    return connectivityService;
  }
}
