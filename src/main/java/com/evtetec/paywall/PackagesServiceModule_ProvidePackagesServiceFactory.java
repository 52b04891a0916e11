/*
 * Supplies the PackagesService by handing PackagesServiceModule a Single of the packages
 * repository. That Single has the same type the repository factory in this package produces. get
 * pulls the Single from its provider on every call and delegates to the static
 * providePackagesService, which checks the module's result for null before returning it.
 */
package com.evtetec.paywall;

import io.reactivex.Single;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.PackagesRepository;
import unnamed.PackagesService;
import unnamed.Preconditions;

public final class PackagesServiceModule_ProvidePackagesServiceFactory implements Factory<PackagesService> {
  public final PackagesServiceModule module;

  public final Provider<Single<PackagesRepository>> packagesRepositoryProvider;

  public PackagesServiceModule_ProvidePackagesServiceFactory(PackagesServiceModule module,
      Provider<Single<PackagesRepository>> packagesRepositoryProvider) {
    this.module = module;
    this.packagesRepositoryProvider = packagesRepositoryProvider;
  }

  @Override
  public PackagesService get() {
    return providePackagesService(module, packagesRepositoryProvider.get());
  }

  public static PackagesServiceModule_ProvidePackagesServiceFactory create(
      PackagesServiceModule module,
      Provider<Single<PackagesRepository>> packagesRepositoryProvider) {
    return new PackagesServiceModule_ProvidePackagesServiceFactory(module, packagesRepositoryProvider);
  }

  /**
   * The repository arrives as a Single rather than a ready object, so the module receives a source
   * it can subscribe to instead of a value already fetched.
   */
  public static PackagesService providePackagesService(PackagesServiceModule instance,
      Single<PackagesRepository> packagesRepositorySingle) {
    return Preconditions.checkNotNull(instance.providePackagesService(packagesRepositorySingle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
