/*
 * Builds a PaywallService from four dependencies by delegating to
 * PaywallServiceModule.providePaywallService. The constructor or create stores the module and one
 * javax.inject Provider per dependency. get() pulls a value from each provider and passes them, in
 * a fixed order, to the static providePaywallService. That method calls the module and hands the
 * result to be6.c with a null-return message before returning it. Nothing is cached here, so every
 * get() call asks the module again.
 */
package com.evtetec.paywall.module;

import android.app.Application;

import com.evtetec.courier.Courier;
import com.evtetec.paywall.PaywallService;
import com.evtetec.paywall.PaywallServiceDataHelper;
import com.solrotix.onboarding.OneIdService;

import javax.inject.Provider;

import unnamed.be6;
import unnamed.yd6;

public final class PaywallServiceModule_ProvidePaywallServiceFactory implements yd6<PaywallService> {
  /**
   * The module whose providePaywallService does the actual construction; set once and held for the
   * life of this factory.
   */
  public final PaywallServiceModule module;
  public final Provider<Application> applicationProvider;
  public final Provider<PaywallServiceDataHelper> paywallServiceDataHelperProvider;
  public final Provider<OneIdService> oneIdServiceProvider;
  public final Provider<Courier> courierProvider;

  public PaywallServiceModule_ProvidePaywallServiceFactory(PaywallServiceModule module,
                                                           Provider<Application> applicationProvider,
                                                           Provider<PaywallServiceDataHelper> paywallServiceDataHelperProvider,
                                                           Provider<OneIdService> oneIdServiceProvider,
                                                           Provider<Courier> courierProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.paywallServiceDataHelperProvider = paywallServiceDataHelperProvider;
    this.oneIdServiceProvider = oneIdServiceProvider;
    this.courierProvider = courierProvider;
  }

  /**
   * Static alternative to the constructor with the same argument order. It adds no checks, so a
   * null provider is accepted here and fails only when get() calls get() on it.
   */
  public static PaywallServiceModule_ProvidePaywallServiceFactory create(PaywallServiceModule module,
                                                                         Provider<Application> applicationProvider,
                                                                         Provider<PaywallServiceDataHelper> paywallServiceDataHelperProvider,
                                                                         Provider<OneIdService> oneIdServiceProvider,
                                                                         Provider<Courier> courierProvider) {
    return new PaywallServiceModule_ProvidePaywallServiceFactory(module, applicationProvider, paywallServiceDataHelperProvider, oneIdServiceProvider, courierProvider);
  }

  /**
   * Usable without a factory instance when the four values are already at hand. The argument order
   * matches the module method: Application, data helper, OneIdService, Courier.
   */
  public static PaywallService providePaywallService(PaywallServiceModule module,
                                                     Application application,
                                                     PaywallServiceDataHelper paywallServiceDataHelper,
                                                     OneIdService oneIdService,
                                                     Courier courier) {
    PaywallService paywallService = module.providePaywallService(application, paywallServiceDataHelper, oneIdService, courier);
    be6.c(paywallService, "Cannot return null from a non-@Nullable @Provides method");
    return paywallService;
  }

  /**
   * Resolves the four providers left to right on every call, so any side effects of those
   * providers run each time a PaywallService is requested.
   */
  @Override
  public PaywallService get() {
    return providePaywallService(module, applicationProvider.get(), paywallServiceDataHelperProvider.get(), oneIdServiceProvider.get(), courierProvider.get());
  }
}
