/*
 * Supplies a PaywallConfigurationManagerProvider that PaywallServiceModule builds from the client
 * Application and a PaywallFileManager. The PaywallFileManager has the same type the file manager
 * factory in this package produces. get pulls both values from their providers and delegates to
 * the static providePaywallConfigurationManagerProvider, which checks the module's result for null
 * before returning it.
 */
package com.evtetec.paywall.module;

import android.app.Application;

import com.evtetec.paywall.implementation.PaywallConfigurationManagerProvider;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.PaywallFileManager;
import unnamed.Preconditions;

public final class PaywallServiceModule_ProvidePaywallConfigurationManagerProviderFactory implements Factory<PaywallConfigurationManagerProvider> {
  public final PaywallServiceModule module;

  public final Provider<Application> clientApplicationProvider;

  public final Provider<PaywallFileManager> paywallFileManagerProvider;

  public PaywallServiceModule_ProvidePaywallConfigurationManagerProviderFactory(
      PaywallServiceModule module, Provider<Application> clientApplicationProvider,
      Provider<PaywallFileManager> paywallFileManagerProvider) {
    this.module = module;
    this.clientApplicationProvider = clientApplicationProvider;
    this.paywallFileManagerProvider = paywallFileManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Application provider is asked first. If it
   * throws, the file manager provider is never called and the module is not reached.
   */
  @Override
  public PaywallConfigurationManagerProvider get() {
    return providePaywallConfigurationManagerProvider(module, clientApplicationProvider.get(), paywallFileManagerProvider.get());
  }

  public static PaywallServiceModule_ProvidePaywallConfigurationManagerProviderFactory create(
      PaywallServiceModule module, Provider<Application> clientApplicationProvider,
      Provider<PaywallFileManager> paywallFileManagerProvider) {
    return new PaywallServiceModule_ProvidePaywallConfigurationManagerProviderFactory(module, clientApplicationProvider, paywallFileManagerProvider);
  }

  /**
   * Usable directly with a module, Application and file manager supplied by hand, bypassing both
   * providers.
   */
  public static PaywallConfigurationManagerProvider providePaywallConfigurationManagerProvider(
      PaywallServiceModule instance, Application application,
      PaywallFileManager paywallFileManager) {
    return Preconditions.checkNotNull(instance.providePaywallConfigurationManagerProvider(application, paywallFileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
