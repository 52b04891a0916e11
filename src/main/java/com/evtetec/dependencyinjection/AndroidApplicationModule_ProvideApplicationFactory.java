/*
 * Supplies the Application, typed as the base Application class, by asking
 * AndroidApplicationModule for it. The module's type parameter T is carried only so the field and
 * create match the module's generic type.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidApplicationModule_ProvideApplicationFactory<T extends Application>
    implements Factory<Application> {
  private final AndroidApplicationModule<T> module;

  private AndroidApplicationModule_ProvideApplicationFactory(AndroidApplicationModule<T> module) {
    this.module = module;
  }

  public static <T extends Application> AndroidApplicationModule_ProvideApplicationFactory<T> create(
      AndroidApplicationModule<T> module) {
    return new AndroidApplicationModule_ProvideApplicationFactory<T>(module);
  }

  /**
   * Takes no inputs besides the module. The result is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static <T extends Application> Application provideApplication(
      AndroidApplicationModule<T> instance) {
    Application application = instance.provideApplication();
    Preconditions.checkNotNullFromProvides(application);
    return application;
  }

  @Override
  public Application get() {
    // No provider is involved, so the only input is the stored module, which is called again on
    // each get().
    return provideApplication(module);
  }
}
