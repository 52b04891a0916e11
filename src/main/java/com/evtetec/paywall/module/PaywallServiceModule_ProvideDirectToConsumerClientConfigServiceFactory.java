/*
 * Supplies the direct-to-consumer configuration service by passing PaywallServiceModule a Single
 * of the configuration repository. That Single has the type produced by the config repository
 * factory in this package. Each get call pulls the Single from its provider and delegates to the
 * static provideDirectToConsumerClientConfigService. That method returns the module's result after
 * the null check, so a null service never leaves this class.
 */
package com.evtetec.paywall.module;

import com.evtetec.paywall.configuration.DirectToConsumerConfigurationRepository;
import com.evtetec.paywall.configuration.DirectToConsumerConfigurationService;

import io.reactivex.Single;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class PaywallServiceModule_ProvideDirectToConsumerClientConfigServiceFactory implements Factory<DirectToConsumerConfigurationService> {
  public final PaywallServiceModule module;

  public final Provider<Single<DirectToConsumerConfigurationRepository>> repositoryProvider;

  public PaywallServiceModule_ProvideDirectToConsumerClientConfigServiceFactory(
      PaywallServiceModule module,
      Provider<Single<DirectToConsumerConfigurationRepository>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is called anew on each get, so this class keeps no service between calls.
   */
  @Override
  public DirectToConsumerConfigurationService get() {
    return provideDirectToConsumerClientConfigService(module, repositoryProvider.get());
  }

  public static PaywallServiceModule_ProvideDirectToConsumerClientConfigServiceFactory create(
      PaywallServiceModule module,
      Provider<Single<DirectToConsumerConfigurationRepository>> repositoryProvider) {
    return new PaywallServiceModule_ProvideDirectToConsumerClientConfigServiceFactory(module, repositoryProvider);
  }

  /**
   * Usable without a factory instance, for example to build the service from a module and Single
   * supplied by hand.
   */
  public static DirectToConsumerConfigurationService provideDirectToConsumerClientConfigService(
      PaywallServiceModule instance,
      Single<DirectToConsumerConfigurationRepository> repository) {
    return Preconditions.checkNotNull(instance.provideDirectToConsumerClientConfigService(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
