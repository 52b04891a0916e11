/*
 * Supplies the direct-to-consumer configuration repository, wrapped in an RxJava Single, from a
 * RetrofitService via PaywallServiceModule. Each get call pulls a RetrofitService from its
 * provider and delegates to the static provideDirectToConsumerConfigRepository. The Single is
 * returned as the module built it, unsubscribed, after a null check on the Single itself.
 */
package com.evtetec.paywall.module;

import com.evtetec.paywall.configuration.DirectToConsumerConfigurationRepository;

import io.reactivex.Single;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.RetrofitService;

public final class PaywallServiceModule_ProvideDirectToConsumerConfigRepositoryFactory implements Factory<Single<DirectToConsumerConfigurationRepository>> {
  public final PaywallServiceModule module;

  public final Provider<RetrofitService> retrofitServiceProvider;

  public PaywallServiceModule_ProvideDirectToConsumerConfigRepositoryFactory(
      PaywallServiceModule module, Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public Single<DirectToConsumerConfigurationRepository> get() {
    return provideDirectToConsumerConfigRepository(module, retrofitServiceProvider.get());
  }

  public static PaywallServiceModule_ProvideDirectToConsumerConfigRepositoryFactory create(
      PaywallServiceModule module, Provider<RetrofitService> retrofitServiceProvider) {
    return new PaywallServiceModule_ProvideDirectToConsumerConfigRepositoryFactory(module, retrofitServiceProvider);
  }

  /**
   * Only the Single reference is checked for null, not what it later emits.
   */
  public static Single<DirectToConsumerConfigurationRepository> provideDirectToConsumerConfigRepository(
      PaywallServiceModule instance, RetrofitService retrofitService) {
    return Preconditions.checkNotNull(instance.provideDirectToConsumerConfigRepository(retrofitService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
