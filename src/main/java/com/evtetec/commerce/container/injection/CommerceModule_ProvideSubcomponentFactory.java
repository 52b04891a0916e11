package com.evtetec.commerce.container.injection;

import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Activity-level counterpart of the fragment subcomponent binding. It exposes
 * CommerceContainerMviSubComponent as CommerceContainerMviCycleHostDependencies.
 */
public final class CommerceModule_ProvideSubcomponentFactory implements Factory<CommerceContainerMviCycleHostDependencies> {
  private final CommerceModule module;

  private final Provider<CommerceContainerMviSubComponent> subcomponentProvider;

  private CommerceModule_ProvideSubcomponentFactory(CommerceModule module,
      Provider<CommerceContainerMviSubComponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public CommerceContainerMviCycleHostDependencies get() {
    return provideSubcomponent(module, subcomponentProvider.get());
  }

  public static CommerceModule_ProvideSubcomponentFactory create(CommerceModule module,
      Provider<CommerceContainerMviSubComponent> subcomponentProvider) {
    return new CommerceModule_ProvideSubcomponentFactory(module, subcomponentProvider);
  }

  /**
   * The module result passes through cz0.e before it is returned.
   */
  public static CommerceContainerMviCycleHostDependencies provideSubcomponent(CommerceModule module,
      CommerceContainerMviSubComponent subcomponent) {
    CommerceContainerMviCycleHostDependencies dependencies = module.provideSubcomponent(subcomponent);
    cz0.e(dependencies);
    return dependencies;
  }
}
