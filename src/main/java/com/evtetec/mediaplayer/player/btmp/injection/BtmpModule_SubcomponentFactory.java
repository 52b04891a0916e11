/*
 * Produces a BtmpDependencies by having a BtmpModule build it from a BtmpDependencies.Builder and
 * a BtmpFragment. get() resolves both providers and delegates to the static subcomponent method.
 * Callers that already hold a module, builder and fragment can call that method directly.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.mediaplayer.player.btmp.BtmpFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpModule_SubcomponentFactory implements Factory<BtmpDependencies> {
   private final Provider<BtmpDependencies.Builder> builderProvider;
   private final Provider<BtmpFragment> fragmentProvider;
   /**
    * Held directly rather than through a Provider, so every get() reuses this one module instance.
    */
   private final BtmpModule module;

   public BtmpModule_SubcomponentFactory(BtmpModule module, Provider<BtmpDependencies.Builder> builderProvider, Provider<BtmpFragment> fragmentProvider) {
      this.module = module;
      this.builderProvider = builderProvider;
      this.fragmentProvider = fragmentProvider;
   }

   public static BtmpModule_SubcomponentFactory create(BtmpModule module, Provider<BtmpDependencies.Builder> builderProvider, Provider<BtmpFragment> fragmentProvider) {
      return new BtmpModule_SubcomponentFactory(module, builderProvider, fragmentProvider);
   }

   /**
    * The result is passed through Preconditions.checkNotNullFromProvides before it is returned, so
    * the module's output goes through that check on every call.
    */
   public static BtmpDependencies subcomponent(BtmpModule module, BtmpDependencies.Builder builder, BtmpFragment fragment) {
      BtmpDependencies dependencies = module.subcomponent(builder, fragment);
      Preconditions.checkNotNullFromProvides(dependencies);
      return dependencies;
   }

   /**
    * Nothing is cached here. Each get() fetches a builder and a fragment and calls
    * module.subcomponent again, so two calls can yield two distinct dependency objects unless the
    * module or an outer scope reuses one.
    */
   @Override
   public BtmpDependencies get() {
      return subcomponent(this.module, this.builderProvider.get(), this.fragmentProvider.get());
   }
}
