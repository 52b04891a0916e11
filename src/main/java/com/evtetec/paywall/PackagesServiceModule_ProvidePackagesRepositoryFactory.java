/*
 * Supplies the packages repository as an RxJava Single, built by PackagesServiceModule from a
 * RetrofitService. Each get call pulls a RetrofitService from its provider and delegates to the
 * static providePackagesRepository. That method returns the module's Single once it passes the
 * null check, and callers may use it directly with a module and service of their own.
 */
package com.evtetec.paywall;

import io.reactivex.Single;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.PackagesRepository;
import unnamed.Preconditions;
import unnamed.RetrofitService;

public final class PackagesServiceModule_ProvidePackagesRepositoryFactory implements Factory<Single<PackagesRepository>> {
  public final PackagesServiceModule module;

  public final Provider<RetrofitService> retrofitServiceProvider;

  public PackagesServiceModule_ProvidePackagesRepositoryFactory(PackagesServiceModule module,
      Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  /**
   * Nothing is cached here: every call asks the provider again and calls the module again.
   */
  @Override
  public Single<PackagesRepository> get() {
    return providePackagesRepository(module, retrofitServiceProvider.get());
  }

  public static PackagesServiceModule_ProvidePackagesRepositoryFactory create(
      PackagesServiceModule module, Provider<RetrofitService> retrofitServiceProvider) {
    return new PackagesServiceModule_ProvidePackagesRepositoryFactory(module, retrofitServiceProvider);
  }

  public static Single<PackagesRepository> providePackagesRepository(PackagesServiceModule instance,
      RetrofitService retrofitService) {
    return Preconditions.checkNotNull(instance.providePackagesRepository(retrofitService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
