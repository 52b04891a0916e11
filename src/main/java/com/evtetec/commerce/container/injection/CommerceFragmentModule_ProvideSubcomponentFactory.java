/*
 * Turns a CommerceContainerFragmentMviSubComponent, the type
 * CommerceFragmentModule_SubcomponentFactory also produces, into
 * CommerceContainerMviCycleHostDependencies by calling CommerceFragmentModule.provideSubcomponent.
 * create() stores the module and subcomponent provider. Each get() resolves the subcomponent and
 * delegates to the static provideSubcomponent, which fails on a null module result.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceFragmentModule_ProvideSubcomponentFactory implements Factory<CommerceContainerMviCycleHostDependencies> {
  private final CommerceFragmentModule module;

  /**
   * Each get() calls this provider again, so whether the same subcomponent comes back each time
   * rests on this provider.
   */
  private final Provider<CommerceContainerFragmentMviSubComponent> subcomponentProvider;

  private CommerceFragmentModule_ProvideSubcomponentFactory(CommerceFragmentModule module,
      Provider<CommerceContainerFragmentMviSubComponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public CommerceContainerMviCycleHostDependencies get() {
    return provideSubcomponent(module, subcomponentProvider.get());
  }

  public static CommerceFragmentModule_ProvideSubcomponentFactory create(
      CommerceFragmentModule module,
      Provider<CommerceContainerFragmentMviSubComponent> subcomponentProvider) {
    return new CommerceFragmentModule_ProvideSubcomponentFactory(module, subcomponentProvider);
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CommerceContainerMviCycleHostDependencies provideSubcomponent(
      CommerceFragmentModule module, CommerceContainerFragmentMviSubComponent subcomponent) {
    CommerceContainerMviCycleHostDependencies dependencies = module.provideSubcomponent(subcomponent);
    // A null result throws NullPointerException here, so the host dependencies handed out are
    // never null.
    Preconditions.checkNotNullFromProvides(dependencies);
    return dependencies;
  }
}
