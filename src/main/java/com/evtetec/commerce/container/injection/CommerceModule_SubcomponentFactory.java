/*
 * Builds a CommerceContainerMviSubComponent from a subcomponent builder and
 * CommerceContainerDependencies via CommerceModule.subcomponent; unlike
 * CommerceFragmentModule_SubcomponentFactory, it takes no fragment. create() stores the module and
 * both providers without calling them. Each get() resolves the builder first, then the
 * dependencies, and delegates to the static subcomponent method, which returns the module's
 * component once it has passed a non-null check.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceModule_SubcomponentFactory implements Factory<CommerceContainerMviSubComponent> {
  private final CommerceModule module;

  /**
   * The builder supplied here is handed to the module, which does the building.
   */
  private final Provider<CommerceContainerMviSubComponent.Builder> builderProvider;

  private final Provider<CommerceContainerDependencies> commerceContainerDependenciesProvider;

  private CommerceModule_SubcomponentFactory(CommerceModule module,
      Provider<CommerceContainerMviSubComponent.Builder> builderProvider,
      Provider<CommerceContainerDependencies> commerceContainerDependenciesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.commerceContainerDependenciesProvider = commerceContainerDependenciesProvider;
  }

  @Override
  public CommerceContainerMviSubComponent get() {
    // No component is kept between calls, so each get() goes through the module again.
    return subcomponent(module, builderProvider.get(), commerceContainerDependenciesProvider.get());
  }

  public static CommerceModule_SubcomponentFactory create(CommerceModule module,
      Provider<CommerceContainerMviSubComponent.Builder> builderProvider,
      Provider<CommerceContainerDependencies> commerceContainerDependenciesProvider) {
    return new CommerceModule_SubcomponentFactory(module, builderProvider, commerceContainerDependenciesProvider);
  }

  /**
   * The built component passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static CommerceContainerMviSubComponent subcomponent(CommerceModule module,
      CommerceContainerMviSubComponent.Builder builder,
      CommerceContainerDependencies commerceContainerDependencies) {
    CommerceContainerMviSubComponent component = module.subcomponent(builder, commerceContainerDependencies);
    // A null component from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(component);
    return component;
  }
}
