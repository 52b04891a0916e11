/*
 * Turns a CommerceContainerMviSubComponent into CommerceContainerMviCycleHostDependencies through
 * CommerceModule.provideSubcomponent; unlike the fragment variant, no fragment is involved.
 * create() keeps the module and subcomponent provider. Each get() resolves the subcomponent anew
 * and delegates to the static provideSubcomponent, which fails on a null module result.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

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
    // Nothing is cached; whether repeated calls see the same subcomponent depends on the
    // provider's scope.
    return provideSubcomponent(module, subcomponentProvider.get());
  }

  public static CommerceModule_ProvideSubcomponentFactory create(CommerceModule module,
      Provider<CommerceContainerMviSubComponent> subcomponentProvider) {
    return new CommerceModule_ProvideSubcomponentFactory(module, subcomponentProvider);
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CommerceContainerMviCycleHostDependencies provideSubcomponent(CommerceModule module,
      CommerceContainerMviSubComponent subcomponent) {
    CommerceContainerMviCycleHostDependencies dependencies = module.provideSubcomponent(subcomponent);
    // NullPointerException is thrown here when the module returns null.
    Preconditions.checkNotNullFromProvides(dependencies);
    return dependencies;
  }
}
