/*
 * Supplies a PaywallClientContract that PaywallServiceModule builds from the client Application.
 * Each get call pulls the Application from its provider and delegates to the static
 * providePaywallClientContract. That method returns the module's result once it passes the null
 * check, and callers can also invoke it directly with a module and Application.
 */
package com.evtetec.paywall.module;

import android.app.Application;

import com.evtetec.paywall.implementation.PaywallClientContract;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class PaywallServiceModule_ProvidePaywallClientContractFactory implements Factory<PaywallClientContract> {
  public final PaywallServiceModule module;

  public final Provider<Application> clientApplicationProvider;

  public PaywallServiceModule_ProvidePaywallClientContractFactory(PaywallServiceModule module,
      Provider<Application> clientApplicationProvider) {
    this.module = module;
    this.clientApplicationProvider = clientApplicationProvider;
  }

  /**
   * No value is cached: each call reaches both the provider and the module again.
   */
  @Override
  public PaywallClientContract get() {
    return providePaywallClientContract(module, clientApplicationProvider.get());
  }

  public static PaywallServiceModule_ProvidePaywallClientContractFactory create(
      PaywallServiceModule module, Provider<Application> clientApplicationProvider) {
    return new PaywallServiceModule_ProvidePaywallClientContractFactory(module, clientApplicationProvider);
  }

  public static PaywallClientContract providePaywallClientContract(PaywallServiceModule instance,
      Application clientApplication) {
    return Preconditions.checkNotNull(instance.providePaywallClientContract(clientApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
