/*
 * Builds the AdService binding from FantasyCommonModule, using an entitlement manager and a
 * WatchSdkService. get() resolves both providers in that order and hands them to the static
 * provideAdService, which calls the module and rejects a null result. Nothing is cached here, so
 * each get() resolves both dependencies and calls the module again.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.billing.BaseUserEntitlementManager;
import com.solrotix.fantasy.videos.AdService;
import com.solrotix.watch.sdk.WatchSdkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideAdServiceFactory implements Factory<AdService> {
  private final FantasyCommonModule module;

  private final Provider<BaseUserEntitlementManager> entitlementManagerProvider;

  private final Provider<WatchSdkService> watchSdkServiceProvider;

  public FantasyCommonModule_ProvideAdServiceFactory(FantasyCommonModule module,
      Provider<BaseUserEntitlementManager> entitlementManagerProvider,
      Provider<WatchSdkService> watchSdkServiceProvider) {
    this.module = module;
    this.entitlementManagerProvider = entitlementManagerProvider;
    this.watchSdkServiceProvider = watchSdkServiceProvider;
  }

  @Override
  public AdService get() {
    // Java evaluates arguments left to right, so the entitlement manager is fetched before the
    // watch SDK service. If either provider throws, the module is not called.
    return provideAdService(module, entitlementManagerProvider.get(), watchSdkServiceProvider.get());
  }

  public static FantasyCommonModule_ProvideAdServiceFactory create(FantasyCommonModule module,
      Provider<BaseUserEntitlementManager> entitlementManagerProvider,
      Provider<WatchSdkService> watchSdkServiceProvider) {
    // create and the constructor are equivalent. Both only store the module and the two providers
    // and resolve nothing.
    return new FantasyCommonModule_ProvideAdServiceFactory(module, entitlementManagerProvider, watchSdkServiceProvider);
  }

  public static AdService provideAdService(FantasyCommonModule instance,
      BaseUserEntitlementManager entitlementManager, WatchSdkService watchSdkService) {
    // The module builds the service, and the result is handed to
    // Preconditions.checkNotNullFromProvides before it is returned.
    AdService adService = instance.provideAdService(entitlementManager, watchSdkService);
    Preconditions.checkNotNullFromProvides(adService);
    return adService;
  }
}
