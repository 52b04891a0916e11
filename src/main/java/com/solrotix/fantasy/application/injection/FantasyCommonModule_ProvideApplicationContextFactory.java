/*
 * Produces the Android Context by passing the Application, resolved through a Provider, to
 * FantasyCommonModule.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final FantasyCommonModule module;

  /**
   * The Application is obtained lazily through this Provider at each get(), not captured when the
   * factory is built.
   */
  private final Provider<Application> applicationProvider;

  private FantasyCommonModule_ProvideApplicationContextFactory(FantasyCommonModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Resolves the Application, then lets the static helper ask the module for the Context and
    // reject null.
    return provideApplicationContext(module, applicationProvider.get());
  }

  public static FantasyCommonModule_ProvideApplicationContextFactory create(
      FantasyCommonModule module, Provider<Application> applicationProvider) {
    return new FantasyCommonModule_ProvideApplicationContextFactory(module, applicationProvider);
  }

  /**
   * The module produces the Context from the given Application, and the result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Context provideApplicationContext(FantasyCommonModule instance,
      Application application) {
    Context context = instance.provideApplicationContext(application);
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
