/*
 * Supplies UNIDController instances by passing the application Context from its provider to the
 * module's provideUNIDController. get() takes a Context from the provider on each call and goes
 * through the static provideUNIDController, which callers can also use directly with a module and
 * context.
 */
package com.evtetec.id.android.dagger;

import android.content.Context;

import com.evtetec.id.android.UNIDController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link Factory} for {@link UNIDController}.
 */
public final class OneIDModule_ProvideUNIDControllerFactory implements Factory<UNIDController> {
  public final OneIDModule module;

  public final Provider<Context> appContextProvider;

  public OneIDModule_ProvideUNIDControllerFactory(OneIDModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UNIDController get() {
    return provideUNIDController(module, appContextProvider.get());
  }

  public static OneIDModule_ProvideUNIDControllerFactory create(OneIDModule module,
      Provider<Context> appContextProvider) {
    return new OneIDModule_ProvideUNIDControllerFactory(module, appContextProvider);
  }

  /**
   * Delegates to the module, then passes the result through the null check before returning it.
   */
  public static UNIDController provideUNIDController(OneIDModule instance, Context appContext) {
    UNIDController controller = instance.provideUNIDController(appContext);
    // A null from the module fails here with a NullPointerException, so callers of get() never
    // receive a null controller.
    Preconditions.checkNotNull(controller);
    return controller;
  }
}
