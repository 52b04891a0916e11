/*
 * Builds a CommerceContainerFragmentMviSubComponent by passing a subcomponent builder,
 * CommerceContainerDependencies and a CommerceContainerFragment to
 * CommerceFragmentModule.subcomponent. create() stores the module and three providers and calls
 * none of them. Each get() resolves the builder, then the dependencies, then the fragment, and
 * hands them to the static subcomponent method, which rejects a null component. This class keeps
 * no built component, so every get() goes through the module again.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.CommerceContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceFragmentModule_SubcomponentFactory implements Factory<CommerceContainerFragmentMviSubComponent> {
  private final CommerceFragmentModule module;

  /**
   * Supplies the builder that the module fills in; this factory does not call any builder method
   * itself.
   */
  private final Provider<CommerceContainerFragmentMviSubComponent.Builder> builderProvider;

  private final Provider<CommerceContainerDependencies> commerceContainerDependenciesProvider;

  /**
   * The fragment is resolved last on each get(), after the builder and the dependencies.
   */
  private final Provider<CommerceContainerFragment> fragmentProvider;

  private CommerceFragmentModule_SubcomponentFactory(CommerceFragmentModule module,
      Provider<CommerceContainerFragmentMviSubComponent.Builder> builderProvider,
      Provider<CommerceContainerDependencies> commerceContainerDependenciesProvider,
      Provider<CommerceContainerFragment> fragmentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.commerceContainerDependenciesProvider = commerceContainerDependenciesProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommerceContainerFragmentMviSubComponent get() {
    return subcomponent(module, builderProvider.get(), commerceContainerDependenciesProvider.get(), fragmentProvider.get());
  }

  public static CommerceFragmentModule_SubcomponentFactory create(CommerceFragmentModule module,
      Provider<CommerceContainerFragmentMviSubComponent.Builder> builderProvider,
      Provider<CommerceContainerDependencies> commerceContainerDependenciesProvider,
      Provider<CommerceContainerFragment> fragmentProvider) {
    return new CommerceFragmentModule_SubcomponentFactory(module, builderProvider, commerceContainerDependenciesProvider, fragmentProvider);
  }

  /**
   * Static path for callers holding resolved inputs. The built component passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CommerceContainerFragmentMviSubComponent subcomponent(CommerceFragmentModule module,
      CommerceContainerFragmentMviSubComponent.Builder builder,
      CommerceContainerDependencies commerceContainerDependencies,
      CommerceContainerFragment fragment) {
    CommerceContainerFragmentMviSubComponent component = module.subcomponent(builder, commerceContainerDependencies, fragment);
    // A null component throws NullPointerException here instead of being handed on.
    Preconditions.checkNotNullFromProvides(component);
    return component;
  }
}
