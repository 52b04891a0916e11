/*
 * Supplies MarketingPrivacyService to the Dagger graph by forwarding to MarketingPrivacyModule.
 * get resolves five providers: the data privacy manager, the profile update provider, the
 * compliance configuration, the config service and the dependencies. It hands them with the stored
 * module to the static provideMarketingPrivacyService, which calls the module and throws
 * NullPointerException through Dagger's Preconditions if the result is null. The compliance
 * configuration and dependencies types are also inputs of the DataPrivacyManager factory, so both
 * factories draw from providers of the same types.
 */
package com.evtetec.marketingprivacy.injection;

import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;
import com.evtetec.marketingprivacy.service.DataPrivacyConfigService;
import com.solrotix.dataprivacy.DataPrivacyManager;
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingPrivacyModule_ProvideMarketingPrivacyServiceFactory implements Factory<MarketingPrivacyService> {
  /**
   * The module instance whose provideMarketingPrivacyService method builds the service; it is set
   * once and shared by all get calls.
   */
  private final MarketingPrivacyModule module;

  /**
   * This provider is resolved on every get call rather than at construction, so the manager is
   * looked up only when a service is requested.
   */
  private final Provider<DataPrivacyManager> dataPrivacyManagerProvider;

  private final Provider<ProfileUpdateProviderDs> profileUpdateProviderDsProvider;

  private final Provider<ComplianceServiceConfiguration> complianceServiceConfigurationProvider;

  private final Provider<DataPrivacyConfigService> dataPrivacyConfigServiceProvider;

  private final Provider<MarketingPrivacyDependencies> dependenciesProvider;

  private MarketingPrivacyModule_ProvideMarketingPrivacyServiceFactory(
      MarketingPrivacyModule module, Provider<DataPrivacyManager> dataPrivacyManagerProvider,
      Provider<ProfileUpdateProviderDs> profileUpdateProviderDsProvider,
      Provider<ComplianceServiceConfiguration> complianceServiceConfigurationProvider,
      Provider<DataPrivacyConfigService> dataPrivacyConfigServiceProvider,
      Provider<MarketingPrivacyDependencies> dependenciesProvider) {
    this.module = module;
    this.dataPrivacyManagerProvider = dataPrivacyManagerProvider;
    this.profileUpdateProviderDsProvider = profileUpdateProviderDsProvider;
    this.complianceServiceConfigurationProvider = complianceServiceConfigurationProvider;
    this.dataPrivacyConfigServiceProvider = dataPrivacyConfigServiceProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public MarketingPrivacyService get() {
    // The providers are queried left to right in parameter order; if one throws, the later
    // providers are not queried and the module is never called.
    return provideMarketingPrivacyService(module, dataPrivacyManagerProvider.get(), profileUpdateProviderDsProvider.get(), complianceServiceConfigurationProvider.get(), dataPrivacyConfigServiceProvider.get(), dependenciesProvider.get());
  }

  /**
   * Static entry point used instead of the private constructor; it only stores the arguments and
   * resolves none of the providers.
   */
  public static MarketingPrivacyModule_ProvideMarketingPrivacyServiceFactory create(
      MarketingPrivacyModule module, Provider<DataPrivacyManager> dataPrivacyManagerProvider,
      Provider<ProfileUpdateProviderDs> profileUpdateProviderDsProvider,
      Provider<ComplianceServiceConfiguration> complianceServiceConfigurationProvider,
      Provider<DataPrivacyConfigService> dataPrivacyConfigServiceProvider,
      Provider<MarketingPrivacyDependencies> dependenciesProvider) {
    return new MarketingPrivacyModule_ProvideMarketingPrivacyServiceFactory(module, dataPrivacyManagerProvider, profileUpdateProviderDsProvider, complianceServiceConfigurationProvider, dataPrivacyConfigServiceProvider, dependenciesProvider);
  }

  public static MarketingPrivacyService provideMarketingPrivacyService(MarketingPrivacyModule instance,
      DataPrivacyManager dataPrivacyManager, ProfileUpdateProviderDs profileUpdateProvider,
      ComplianceServiceConfiguration complianceServiceConfiguration,
      DataPrivacyConfigService dataPrivacyConfigService,
      MarketingPrivacyDependencies dependencies) {
    // The argument named profileUpdateProvider is an already resolved ProfileUpdateProviderDs
    // value, not a Provider wrapper.
    MarketingPrivacyService marketingPrivacyService = instance.provideMarketingPrivacyService(dataPrivacyManager, profileUpdateProvider, complianceServiceConfiguration, dataPrivacyConfigService, dependencies);
    // The built service goes through Preconditions.checkNotNullFromProvides before it is returned,
    // as in the other factories.
    Preconditions.checkNotNullFromProvides(marketingPrivacyService);
    return marketingPrivacyService;
  }
}
