/*
 * Dagger factory that builds a ModuleVariantResolver from a set of Observable<Map<String, Object>>
 * sources through ScreenMviModule.provideModuleVariantResolver. get reads the set from its
 * provider and hands it to the static method, which calls the module and rejects a null result.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.variant.ModuleVariantResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Set;

public final class ScreenMviModule_ProvideModuleVariantResolverFactory implements Factory<ModuleVariantResolver> {
   private final ScreenMviModule module;
   /**
    * Because it is a Set, equal observables appear only once. Each observable emits maps from
    * String keys to arbitrary values. An empty set is passed through unchanged, and the module
    * decides what the resolver does with it.
    */
   private final Provider<Set<Observable<Map<String, Object>>>> sourceSetsProvider;

   private ScreenMviModule_ProvideModuleVariantResolverFactory(ScreenMviModule module, Provider<Set<Observable<Map<String, Object>>>> sourceSetsProvider) {
      this.module = module;
      this.sourceSetsProvider = sourceSetsProvider;
   }

   public static ScreenMviModule_ProvideModuleVariantResolverFactory create(ScreenMviModule module, Provider<Set<Observable<Map<String, Object>>>> sourceSetsProvider) {
      return new ScreenMviModule_ProvideModuleVariantResolverFactory(module, sourceSetsProvider);
   }

   /**
    * Public and static, so callers that already hold the set can skip the provider. The returned
    * resolver is never null.
    */
   public static ModuleVariantResolver provideModuleVariantResolver(ScreenMviModule module, Set<Observable<Map<String, Object>>> sourceSets) {
      ModuleVariantResolver resolver = module.provideModuleVariantResolver(sourceSets);
      // Throws NullPointerException if the module returned null.
      Preconditions.checkNotNullFromProvides(resolver);
      return resolver;
   }

   @Override
   public ModuleVariantResolver get() {
      return provideModuleVariantResolver(this.module, this.sourceSetsProvider.get());
   }
}
