/*
 * Produces a LayoutHelper from the Application through
 * ApplicationHelperModule.provideLayoutHelper. create keeps the module and an Application
 * Provider. Each get call resolves the Application and delegates to the static
 * provideLayoutHelper, which turns a null module result into a NullPointerException.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.LayoutHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProvideLayoutHelperFactory implements Factory<LayoutHelper> {
  private final ApplicationHelperModule module;

  /**
   * Consulted lazily, on each get call.
   */
  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProvideLayoutHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching happens here, so every call reaches the module.
   */
  @Override
  public LayoutHelper get() {
    return provideLayoutHelper(module, applicationProvider.get());
  }

  /**
   * The constructor is private, so this is the only entry.
   */
  public static ApplicationHelperModule_ProvideLayoutHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProvideLayoutHelperFactory(module, applicationProvider);
  }

  /**
   * Takes the Application directly. It returns the module's LayoutHelper once
   * Preconditions.checkNotNullFromProvides has been called on it.
   */
  public static LayoutHelper provideLayoutHelper(ApplicationHelperModule module,
      Application app) {
    LayoutHelper provided = module.provideLayoutHelper(app);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
