/*
 * Supplies ChromecastService by passing the Application from its provider to
 * FantasyCommonModule.provideChromecastMediaService. get() resolves the Application and calls the
 * static method, which rejects a null result. No instance is kept, so each get() calls the module
 * again.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.mediaplayer.cast.ChromecastService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideChromecastMediaServiceFactory implements Factory<ChromecastService> {
  private final FantasyCommonModule module;

  private final Provider<Application> applicationProvider;

  public FantasyCommonModule_ProvideChromecastMediaServiceFactory(FantasyCommonModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChromecastService get() {
    // The Application is read on each call rather than captured when the factory is built. The
    // factory can therefore exist before its provider is first asked for a value.
    return provideChromecastMediaService(module, applicationProvider.get());
  }

  public static FantasyCommonModule_ProvideChromecastMediaServiceFactory create(
      FantasyCommonModule module, Provider<Application> applicationProvider) {
    return new FantasyCommonModule_ProvideChromecastMediaServiceFactory(module, applicationProvider);
  }

  public static ChromecastService provideChromecastMediaService(FantasyCommonModule instance,
      Application application) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    ChromecastService service = instance.provideChromecastMediaService(application);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
