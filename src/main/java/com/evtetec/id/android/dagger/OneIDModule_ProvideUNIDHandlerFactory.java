package com.evtetec.id.android.dagger;

import com.evtetec.id.android.UNIDHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link Factory} for {@link UNIDHandler}.
 */
public final class OneIDModule_ProvideUNIDHandlerFactory implements Factory<UNIDHandler> {
  public final OneIDModule module;

  public OneIDModule_ProvideUNIDHandlerFactory(OneIDModule module) {
    this.module = module;
  }

  @Override
  public UNIDHandler get() {
    return provideUNIDHandler(module);
  }

  public static OneIDModule_ProvideUNIDHandlerFactory create(OneIDModule module) {
    return new OneIDModule_ProvideUNIDHandlerFactory(module);
  }

  /**
   * Delegates to the module method, then passes the handler through the null check before returning it.
   */
  public static UNIDHandler provideUNIDHandler(OneIDModule instance) {
    UNIDHandler handler = instance.provideUNIDHandler();
    Preconditions.checkNotNull(handler);
    return handler;
  }
}
