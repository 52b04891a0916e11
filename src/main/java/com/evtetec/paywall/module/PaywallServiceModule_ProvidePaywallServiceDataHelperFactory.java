/*
 * Supplies PaywallServiceDataHelper, which PaywallServiceModule builds from five inputs. Those
 * inputs have the types produced by the paywall manager, file manager, client contract,
 * configuration manager provider and direct-to-consumer configuration service factories in this
 * package. get pulls one value from each of the five providers and passes them, with the module,
 * to the static providePaywallServiceDataHelper, which null-checks the result. So one get call can
 * reach every other paywall factory shown here, depending on how the graph wires them.
 */
package com.evtetec.paywall.module;

import com.evtetec.paywall.PaywallServiceDataHelper;
import com.evtetec.paywall.configuration.DirectToConsumerConfigurationService;
import com.evtetec.paywall.implementation.PaywallClientContract;
import com.evtetec.paywall.implementation.PaywallConfigurationManagerProvider;
import com.solrotix.billing.utils.PaywallManager;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.PaywallFileManager;
import unnamed.Preconditions;

/**
 * Of the five providers, only one yields a Single-free service built on a Single, the
 * configuration service, so the helper receives that service directly rather than the Single
 * behind it.
 */
public final class PaywallServiceModule_ProvidePaywallServiceDataHelperFactory implements Factory<PaywallServiceDataHelper> {
  public final PaywallServiceModule module;

  public final Provider<PaywallManager> paywallManagerProvider;

  public final Provider<PaywallFileManager> paywallFileManagerProvider;

  public final Provider<PaywallClientContract> paywallClientContractProvider;

  public final Provider<PaywallConfigurationManagerProvider> paywallConfigurationManagerProvider;

  public final Provider<DirectToConsumerConfigurationService> directToConsumerConfigurationServiceProvider;

  public PaywallServiceModule_ProvidePaywallServiceDataHelperFactory(PaywallServiceModule module,
      Provider<PaywallManager> paywallManagerProvider,
      Provider<PaywallFileManager> paywallFileManagerProvider,
      Provider<PaywallClientContract> paywallClientContractProvider,
      Provider<PaywallConfigurationManagerProvider> paywallConfigurationManagerProvider,
      Provider<DirectToConsumerConfigurationService> directToConsumerConfigurationServiceProvider) {
    this.module = module;
    this.paywallManagerProvider = paywallManagerProvider;
    this.paywallFileManagerProvider = paywallFileManagerProvider;
    this.paywallClientContractProvider = paywallClientContractProvider;
    this.paywallConfigurationManagerProvider = paywallConfigurationManagerProvider;
    this.directToConsumerConfigurationServiceProvider = directToConsumerConfigurationServiceProvider;
  }

  /**
   * The five providers are called left to right in parameter order: paywall manager, file manager,
   * client contract, configuration manager provider, then configuration service. An exception from
   * one skips the rest and the module call. A PaywallFileManager may reach the module both
   * directly and inside the manager values, depending on how each provider is bound.
   */
  @Override
  public PaywallServiceDataHelper get() {
    return providePaywallServiceDataHelper(module, paywallManagerProvider.get(), paywallFileManagerProvider.get(), paywallClientContractProvider.get(), paywallConfigurationManagerProvider.get(), directToConsumerConfigurationServiceProvider.get());
  }

  public static PaywallServiceModule_ProvidePaywallServiceDataHelperFactory create(
      PaywallServiceModule module, Provider<PaywallManager> paywallManagerProvider,
      Provider<PaywallFileManager> paywallFileManagerProvider,
      Provider<PaywallClientContract> paywallClientContractProvider,
      Provider<PaywallConfigurationManagerProvider> paywallConfigurationManagerProvider,
      Provider<DirectToConsumerConfigurationService> directToConsumerConfigurationServiceProvider) {
    return new PaywallServiceModule_ProvidePaywallServiceDataHelperFactory(module, paywallManagerProvider, paywallFileManagerProvider, paywallClientContractProvider, paywallConfigurationManagerProvider, directToConsumerConfigurationServiceProvider);
  }

  /**
   * The argument order must match the module method's parameters. Several inputs differ only in
   * type, so reordering them here without changing the module would not compile.
   */
  public static PaywallServiceDataHelper providePaywallServiceDataHelper(PaywallServiceModule instance,
      PaywallManager paywallManager, PaywallFileManager paywallFileManager,
      PaywallClientContract paywallClientContract,
      PaywallConfigurationManagerProvider paywallConfigurationManagerProvider,
      DirectToConsumerConfigurationService directToConsumerConfigurationService) {
    // Only the helper reference itself is checked. Nulls inside the five arguments pass through to
    // the module unchecked at this point.
    return Preconditions.checkNotNull(instance.providePaywallServiceDataHelper(paywallManager, paywallFileManager, paywallClientContract, paywallConfigurationManagerProvider, directToConsumerConfigurationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
