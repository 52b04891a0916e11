/*
 * Supplies a WebAppSideEffectFactory by handing a WebAppInstanceSubcomponent from its provider to
 * WebAppViewModelModule.provideSideEffectFactory. The constructor is private, so create is the
 * only way to build the factory. get() routes through the static provideSideEffectFactory, which
 * callers already holding a subcomponent can also call directly.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.viewmodel.WebAppSideEffectFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class WebAppViewModelModule_ProvideSideEffectFactoryFactory implements Factory<WebAppSideEffectFactory> {
  private final WebAppViewModelModule module;

  private final Provider<WebAppInstanceSubcomponent> subcomponentProvider;

  private WebAppViewModelModule_ProvideSideEffectFactoryFactory(WebAppViewModelModule module,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public WebAppSideEffectFactory get() {
    return provideSideEffectFactory(module, subcomponentProvider.get());
  }

  public static WebAppViewModelModule_ProvideSideEffectFactoryFactory create(
      WebAppViewModelModule module, Provider<WebAppInstanceSubcomponent> subcomponentProvider) {
    return new WebAppViewModelModule_ProvideSideEffectFactoryFactory(module, subcomponentProvider);
  }

  public static WebAppSideEffectFactory provideSideEffectFactory(WebAppViewModelModule instance,
      WebAppInstanceSubcomponent subcomponent) {
    WebAppSideEffectFactory sideEffectFactory = instance.provideSideEffectFactory(subcomponent);
    // Dagger's check throws a NullPointerException here if the module method returned null, so a
    // null never enters the graph.
    Preconditions.checkNotNullFromProvides(sideEffectFactory);
    return sideEffectFactory;
  }
}
