package com.evtetec.dependencyinjection;

import android.app.Application;

import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Returns the application as its concrete type T rather than as Application. That lets callers use
 * subclass members without casting.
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
   * Delegates to the module, passes the typed result through cz0.e and returns it.
   */
  public static <T extends Application> T provideConcreteApplication(
      AndroidApplicationModule<T> instance) {
    T application = instance.provideConcreteApplication();
    cz0.e(application);
    return application;
  }

  @Override
  public T get() {
    return provideConcreteApplication(module);
  }
}
