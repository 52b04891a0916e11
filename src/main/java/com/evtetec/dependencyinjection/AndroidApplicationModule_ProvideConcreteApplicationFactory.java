/*
 * Supplies the Application under its concrete type T by asking AndroidApplicationModule for it, so
 * callers can receive the subclass rather than the base Application. get() calls the static
 * method, which rejects a null result.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements Factory<T> rather than Factory<Application>, so get() returns the subclass type with
 * no cast.
 */
public final class AndroidApplicationModule_ProvideConcreteApplicationFactory<T extends Application>
    implements Factory<T> {
  private final AndroidApplicationModule<T> module;

  private AndroidApplicationModule_ProvideConcreteApplicationFactory(
      AndroidApplicationModule<T> module) {
    this.module = module;
  }

  public static <T extends Application> AndroidApplicationModule_ProvideConcreteApplicationFactory<T>
      create(AndroidApplicationModule<T> module) {
    return new AndroidApplicationModule_ProvideConcreteApplicationFactory<T>(module);
  }

  /**
   * Delegates to the module, passes the typed result through Preconditions.checkNotNullFromProvides
   * and returns it.
   */
  public static <T extends Application> T provideConcreteApplication(
      AndroidApplicationModule<T> instance) {
    T application = instance.provideConcreteApplication();
    Preconditions.checkNotNullFromProvides(application);
    return application;
  }

  @Override
  public T get() {
    return provideConcreteApplication(module);
  }
}
