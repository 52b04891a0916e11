/*
 * Supplies DataPrivacyManager instances to the Dagger graph by delegating the actual construction
 * to MarketingPrivacyModule. get pulls one value from each of four providers and passes them,
 * together with the held module, to the static provideDataPrivacyManager. That method asks the
 * module to build the manager and throws NullPointerException through Dagger's Preconditions if
 * the module returns null. Because the constructor is private, code outside the class obtains a
 * factory through create, and the static provide method can also be called directly with ready
 * values.
 */
package com.evtetec.marketingprivacy.injection;

import com.solrotix.dataprivacy.DataPrivacyManager;
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration;
import com.solrotix.dataprivacy.model.DataPrivacyConfiguration;
import com.solrotix.dataprivacy.onetrust.PreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingPrivacyModule_ProvideDataPrivacyManagerFactory implements Factory<DataPrivacyManager> {
  /**
   * The module whose provideDataPrivacyManager builds the manager; it is fixed at creation and
   * reused on every get call.
   */
  private final MarketingPrivacyModule module;

  private final Provider<DataPrivacyConfiguration> dataPrivacyConfigurationProvider;

  private final Provider<ComplianceServiceConfiguration> complianceServiceConfigurationProvider;

  private final Provider<PreferencesService> oneTrustApiProvider;

  private final Provider<MarketingPrivacyDependencies> dependenciesProvider;

  private MarketingPrivacyModule_ProvideDataPrivacyManagerFactory(MarketingPrivacyModule module,
      Provider<DataPrivacyConfiguration> dataPrivacyConfigurationProvider,
      Provider<ComplianceServiceConfiguration> complianceServiceConfigurationProvider,
      Provider<PreferencesService> oneTrustApiProvider,
      Provider<MarketingPrivacyDependencies> dependenciesProvider) {
    this.module = module;
    this.dataPrivacyConfigurationProvider = dataPrivacyConfigurationProvider;
    this.complianceServiceConfigurationProvider = complianceServiceConfigurationProvider;
    this.oneTrustApiProvider = oneTrustApiProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public DataPrivacyManager get() {
    // Each get asks every provider again, so whether the arguments are fresh or shared depends on
    // how each provider is scoped. The providers are read left to right in parameter order, and if
    // one throws, the later ones are not read and the module is never called.
    return provideDataPrivacyManager(module, dataPrivacyConfigurationProvider.get(), complianceServiceConfigurationProvider.get(), oneTrustApiProvider.get(), dependenciesProvider.get());
  }

  public static MarketingPrivacyModule_ProvideDataPrivacyManagerFactory create(
      MarketingPrivacyModule module, Provider<DataPrivacyConfiguration> dataPrivacyConfigurationProvider,
      Provider<ComplianceServiceConfiguration> complianceServiceConfigurationProvider,
      Provider<PreferencesService> oneTrustApiProvider,
      Provider<MarketingPrivacyDependencies> dependenciesProvider) {
    return new MarketingPrivacyModule_ProvideDataPrivacyManagerFactory(module, dataPrivacyConfigurationProvider, complianceServiceConfigurationProvider, oneTrustApiProvider, dependenciesProvider);
  }

  public static DataPrivacyManager provideDataPrivacyManager(MarketingPrivacyModule instance,
      DataPrivacyConfiguration dataPrivacyConfiguration,
      ComplianceServiceConfiguration complianceServiceConfiguration,
      PreferencesService oneTrustApi, MarketingPrivacyDependencies dependencies) {
    // Any exception thrown by the module propagates out of get unchanged.
    DataPrivacyManager dataPrivacyManager = instance.provideDataPrivacyManager(dataPrivacyConfiguration, complianceServiceConfiguration, oneTrustApi, dependencies);
    // The module result is passed to Preconditions.checkNotNullFromProvides before being returned;
    // the value handed back is the one the module built.
    Preconditions.checkNotNullFromProvides(dataPrivacyManager);
    return dataPrivacyManager;
  }
}
