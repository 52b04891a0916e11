/*
 * Builds an IntegerHelper from the Application by calling
 * ApplicationHelperModule.provideIntegerHelper. create stores the module and an Application
 * Provider. get resolves the Application on each call and forwards it to the static
 * provideIntegerHelper, which throws a NullPointerException if the module returns null.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.IntegerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProvideIntegerHelperFactory implements Factory<IntegerHelper> {
  private final ApplicationHelperModule module;

  /**
   * Read on every get call, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private ApplicationHelperModule_ProvideIntegerHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Whether repeated calls share one helper is up to the module, since this factory stores
   * nothing.
   */
  @Override
  public IntegerHelper get() {
    return provideIntegerHelper(module, applicationProvider.get());
  }

  /**
   * Sole way to obtain the factory.
   */
  public static ApplicationHelperModule_ProvideIntegerHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProvideIntegerHelperFactory(module, applicationProvider);
  }

  /**
   * Static path for an Application already in hand. It returns the module's helper after
   * Preconditions.checkNotNullFromProvides has been called on it.
   */
  public static IntegerHelper provideIntegerHelper(ApplicationHelperModule module,
      Application app) {
    IntegerHelper provided = module.provideIntegerHelper(app);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
