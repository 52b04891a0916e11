/*
 * Supplies the ProfileUpdateProviderDs binding through the module method named
 * provideProfileSyncConfigurationProvider. get pulls the marketing privacy dependencies and a
 * CreateConsentTokenUseCase from their providers. It passes both, with the stored module, to the
 * static method, which has the module build the profile update provider and rejects null through
 * Dagger's Preconditions. The marketing privacy service factory takes a provider of this same
 * type.
 */
package com.evtetec.marketingprivacy.injection;

import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;
import com.solrotix.dss.orchestration.usecase.CreateConsentTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingPrivacyModule_ProvideProfileSyncConfigurationProviderFactory implements Factory<ProfileUpdateProviderDs> {
  private final MarketingPrivacyModule module;

  private final Provider<MarketingPrivacyDependencies> dependenciesProvider;

  /**
   * The consent token use case is handed to the module alongside the dependencies and is resolved
   * only when get runs.
   */
  private final Provider<CreateConsentTokenUseCase> createConsentTokenUseCaseProvider;

  private MarketingPrivacyModule_ProvideProfileSyncConfigurationProviderFactory(
      MarketingPrivacyModule module, Provider<MarketingPrivacyDependencies> dependenciesProvider,
      Provider<CreateConsentTokenUseCase> createConsentTokenUseCaseProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.createConsentTokenUseCaseProvider = createConsentTokenUseCaseProvider;
  }

  @Override
  public ProfileUpdateProviderDs get() {
    // The dependencies are resolved before the consent token use case, matching the static
    // method's parameter order.
    return provideProfileSyncConfigurationProvider(module, dependenciesProvider.get(), createConsentTokenUseCaseProvider.get());
  }

  public static MarketingPrivacyModule_ProvideProfileSyncConfigurationProviderFactory create(
      MarketingPrivacyModule module, Provider<MarketingPrivacyDependencies> dependenciesProvider,
      Provider<CreateConsentTokenUseCase> createConsentTokenUseCaseProvider) {
    return new MarketingPrivacyModule_ProvideProfileSyncConfigurationProviderFactory(module, dependenciesProvider, createConsentTokenUseCaseProvider);
  }

  public static ProfileUpdateProviderDs provideProfileSyncConfigurationProvider(
      MarketingPrivacyModule instance, MarketingPrivacyDependencies dependencies,
      CreateConsentTokenUseCase createConsentTokenUseCase) {
    ProfileUpdateProviderDs profileUpdateProvider = instance.provideProfileSyncConfigurationProvider(dependencies, createConsentTokenUseCase);
    // A null from the module throws NullPointerException here instead of reaching consumers of the
    // binding.
    Preconditions.checkNotNullFromProvides(profileUpdateProvider);
    return profileUpdateProvider;
  }
}
