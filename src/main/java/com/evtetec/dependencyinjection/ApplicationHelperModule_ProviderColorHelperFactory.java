/*
 * Produces a ColorHelper from the Application through the module's providerColorHelper. create
 * stores the module and an Application Provider. Each get call resolves the Application and
 * forwards it to the static providerColorHelper, which rejects a null result with a
 * NullPointerException.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.ColorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProviderColorHelperFactory implements Factory<ColorHelper> {
  private final ApplicationHelperModule module;

  /**
   * Read lazily, on every get call.
   */
  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProviderColorHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * This factory caches nothing, so each call invokes the module again.
   */
  @Override
  public ColorHelper get() {
    return providerColorHelper(module, applicationProvider.get());
  }

  /**
   * The constructor is private, so callers must use create.
   */
  public static ApplicationHelperModule_ProviderColorHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderColorHelperFactory(module, applicationProvider);
  }

  /**
   * Static variant taking the Application. The module's ColorHelper is passed to
   * Preconditions.checkNotNullFromProvides, then returned.
   */
  public static ColorHelper providerColorHelper(ApplicationHelperModule module,
      Application app) {
    ColorHelper provided = module.providerColorHelper(app);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
