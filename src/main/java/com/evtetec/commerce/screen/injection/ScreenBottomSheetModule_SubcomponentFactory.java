/*
 * Dagger factory that builds ScreenBottomSheetDependencies by calling
 * ScreenBottomSheetModule.subcomponent with a builder, the bottom sheet fragment and the commerce
 * container dependencies. Instances come only from create, which stores the module and three
 * providers. get resolves each provider and forwards the results to the static subcomponent
 * method, which makes the module call and the null check. No result is cached, so each get makes a
 * fresh module call.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import com.evtetec.commerce.screen.ScreenBottomSheetFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenBottomSheetModule_SubcomponentFactory implements Factory<ScreenBottomSheetDependencies> {
   private final ScreenBottomSheetModule module;
   /**
    * Supplies the builder passed to the module, and is fetched again on every get.
    */
   private final Provider<ScreenBottomSheetDependencies.Builder> builderProvider;
   private final Provider<ScreenBottomSheetFragment> fragmentProvider;
   private final Provider<CommerceContainerDependencies> commerceContainerDependenciesProvider;

   /**
    * Private, so create is the only way to build an instance.
    */
   private ScreenBottomSheetModule_SubcomponentFactory(ScreenBottomSheetModule module, Provider<ScreenBottomSheetDependencies.Builder> builderProvider, Provider<ScreenBottomSheetFragment> fragmentProvider, Provider<CommerceContainerDependencies> commerceContainerDependenciesProvider) {
      this.module = module;
      this.builderProvider = builderProvider;
      this.fragmentProvider = fragmentProvider;
      this.commerceContainerDependenciesProvider = commerceContainerDependenciesProvider;
   }

   public static ScreenBottomSheetModule_SubcomponentFactory create(ScreenBottomSheetModule module, Provider<ScreenBottomSheetDependencies.Builder> builderProvider, Provider<ScreenBottomSheetFragment> fragmentProvider, Provider<CommerceContainerDependencies> commerceContainerDependenciesProvider) {
      return new ScreenBottomSheetModule_SubcomponentFactory(module, builderProvider, fragmentProvider, commerceContainerDependenciesProvider);
   }

   /**
    * Static entry point, so generated components can pass in values they already hold instead of
    * going through providers. The result of module.subcomponent is passed through
    * Preconditions.checkNotNullFromProvides before it is returned.
    */
   public static ScreenBottomSheetDependencies subcomponent(ScreenBottomSheetModule module, ScreenBottomSheetDependencies.Builder builder, ScreenBottomSheetFragment fragment, CommerceContainerDependencies commerceContainerDependencies) {
      // The module builds the dependencies. This class only passes the inputs through unchanged.
      ScreenBottomSheetDependencies dependencies = module.subcomponent(builder, fragment, commerceContainerDependencies);
      // Throws NullPointerException if the module returned null, so a caller never receives null.
      Preconditions.checkNotNullFromProvides(dependencies);
      return dependencies;
   }

   @Override
   public ScreenBottomSheetDependencies get() {
      // Arguments are evaluated left to right: the builder first, then the fragment, then the
      // container dependencies, each from a new provider lookup.
      return subcomponent(this.module, this.builderProvider.get(), this.fragmentProvider.get(), this.commerceContainerDependenciesProvider.get());
   }
}
