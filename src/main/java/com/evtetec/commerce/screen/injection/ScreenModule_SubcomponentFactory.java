/*
 * Dagger factory for ScreenDependencies. create stores the module plus providers for the builder,
 * the ScreenFragment and the commerce container dependencies. get pulls a value from each provider
 * and hands them to the static subcomponent method. That method asks ScreenModule.subcomponent to
 * build the dependencies and rejects a null result. Nothing is cached, so each get triggers a new
 * module call.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import com.evtetec.commerce.screen.ScreenFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenModule_SubcomponentFactory implements Factory<ScreenDependencies> {
   private final ScreenModule module;
   private final Provider<ScreenDependencies.Builder> builderProvider;
   private final Provider<ScreenFragment> fragmentProvider;
   private final Provider<CommerceContainerDependencies> containerDependenciesProvider;

   /**
    * Only create calls this constructor.
    */
   private ScreenModule_SubcomponentFactory(ScreenModule module, Provider<ScreenDependencies.Builder> builderProvider, Provider<ScreenFragment> fragmentProvider, Provider<CommerceContainerDependencies> containerDependenciesProvider) {
      this.module = module;
      this.builderProvider = builderProvider;
      this.fragmentProvider = fragmentProvider;
      this.containerDependenciesProvider = containerDependenciesProvider;
   }

   public static ScreenModule_SubcomponentFactory create(ScreenModule module, Provider<ScreenDependencies.Builder> builderProvider, Provider<ScreenFragment> fragmentProvider, Provider<CommerceContainerDependencies> containerDependenciesProvider) {
      return new ScreenModule_SubcomponentFactory(module, builderProvider, fragmentProvider, containerDependenciesProvider);
   }

   /**
    * Static form for direct use by generated components. The module's result goes through
    * Preconditions.checkNotNullFromProvides before it is returned.
    */
   public static ScreenDependencies subcomponent(ScreenModule module, ScreenDependencies.Builder builder, ScreenFragment fragment, CommerceContainerDependencies containerDependencies) {
      ScreenDependencies dependencies = module.subcomponent(builder, fragment, containerDependencies);
      // A null from the module raises NullPointerException here instead of reaching the caller.
      Preconditions.checkNotNullFromProvides(dependencies);
      return dependencies;
   }

   @Override
   public ScreenDependencies get() {
      // Providers resolve in argument order, builder first, then fragment, then container
      // dependencies.
      return subcomponent(this.module, this.builderProvider.get(), this.fragmentProvider.get(), this.containerDependenciesProvider.get());
   }
}
