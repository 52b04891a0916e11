/*
 * Supplies the user agent string to the graph by passing the Application to
 * DmpModule.provideUserAgent. The factory holds only the module and an Application provider and
 * caches nothing, so each get call asks the module for the string again.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvideUserAgentFactory implements Factory<String> {
  private final DmpModule module;

  private final Provider<Application> applicationProvider;

  private DmpModule_ProvideUserAgentFactory(DmpModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideUserAgent(module, applicationProvider.get());
  }

  public static DmpModule_ProvideUserAgentFactory create(DmpModule module,
      Provider<Application> applicationProvider) {
    return new DmpModule_ProvideUserAgentFactory(module, applicationProvider);
  }

  public static String provideUserAgent(DmpModule instance, Application application) {
    String userAgent = instance.provideUserAgent(application);
    // A null string from the module makes this throw a NullPointerException, so null is never
    // injected as the user agent.
    Preconditions.checkNotNullFromProvides(userAgent);
    return userAgent;
  }
}
