/*
 * Supplies a router to the dependency graph by forwarding each get() call to the module's provide
 * method. The constructor and create only store the module and the Application provider, so no
 * work happens until get() runs. Nothing is cached here, so each get() returns whatever the module
 * produces for that call.
 */
package com.evtetec.mediaplayer.cast;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastMediaServiceModule_ProvideChromecastMediaRouterFactory
    implements Factory<ChromecastMediaRouter> {
  private final ChromecastMediaServiceModule module;

  private final Provider<Application> applicationProvider;

  public ChromecastMediaServiceModule_ProvideChromecastMediaRouterFactory(
      ChromecastMediaServiceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChromecastMediaRouter get() {
    // The Application is pulled from its provider inside get(), not in the constructor, so it is
    // resolved only when a router is requested.
    return provideChromecastMediaRouter(module, applicationProvider.get());
  }

  public static ChromecastMediaServiceModule_ProvideChromecastMediaRouterFactory create(
      ChromecastMediaServiceModule module, Provider<Application> applicationProvider) {
    return new ChromecastMediaServiceModule_ProvideChromecastMediaRouterFactory(
        module, applicationProvider);
  }

  /**
   * Being static, this lets a caller that already holds a module and an Application get a router
   * without building a factory.
   */
  public static ChromecastMediaRouter provideChromecastMediaRouter(
      ChromecastMediaServiceModule instance, Application application) {
    ChromecastMediaRouter router = instance.provideChromecastMediaRouter(application);
    // The module's result is passed to Preconditions.checkNotNullFromProvides before being
    // returned, so that check applies to every router handed out.
    Preconditions.checkNotNullFromProvides(router);
    return router;
  }
}
