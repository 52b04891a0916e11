/*
 * Supplies a PaywallFileManager that PaywallServiceModule builds from the client Application. The
 * same type is an input to the configuration manager provider, paywall manager and data helper
 * factories in this package. Each get call pulls the Application from its provider and delegates
 * to the static providePaywallFileManager, which null-checks the module's result.
 */
package com.evtetec.paywall.module;

import android.app.Application;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.PaywallFileManager;
import unnamed.Preconditions;

public final class PaywallServiceModule_ProvidePaywallFileManagerFactory implements Factory<PaywallFileManager> {
  public final PaywallServiceModule module;

  public final Provider<Application> clientApplicationProvider;

  public PaywallServiceModule_ProvidePaywallFileManagerFactory(PaywallServiceModule module,
      Provider<Application> clientApplicationProvider) {
    this.module = module;
    this.clientApplicationProvider = clientApplicationProvider;
  }

  /**
   * Every call reaches the module again, so any sharing of one file manager depends on how this
   * factory is bound.
   */
  @Override
  public PaywallFileManager get() {
    return providePaywallFileManager(module, clientApplicationProvider.get());
  }

  public static PaywallServiceModule_ProvidePaywallFileManagerFactory create(
      PaywallServiceModule module, Provider<Application> clientApplicationProvider) {
    return new PaywallServiceModule_ProvidePaywallFileManagerFactory(module, clientApplicationProvider);
  }

  public static PaywallFileManager providePaywallFileManager(PaywallServiceModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providePaywallFileManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
