/*
 * Builds the SubscriptionsResultFactory through SubscriptionsViewModelModule.providesResultFactory
 * from a PaywallService, a we0 value, a StringHelper and a Courier. get() resolves those four
 * providers in that order and passes them to the static providesResultFactory. That method calls
 * the module and hands the result to be6.c with the null-return message. The PaywallService input
 * is the type PaywallServiceModule_ProvidePaywallServiceFactory produces, and Courier also feeds
 * that factory.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.view.helper.app.StringHelper;
import com.evtetec.paywall.PaywallService;
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsResultFactory;

import javax.inject.Provider;

import unnamed.be6;
import unnamed.we0;
import unnamed.yd6;

public final class SubscriptionsViewModelModule_ProvidesResultFactoryFactory implements yd6<SubscriptionsResultFactory> {
  public final SubscriptionsViewModelModule module;
  public final Provider<PaywallService> paywallServiceProvider;
  /**
   * Its value goes to the module as the second argument; nothing else in this class touches it.
   */
  public final Provider<we0> packagesServiceProvider;
  public final Provider<StringHelper> stringHelperProvider;
  public final Provider<Courier> courierProvider;

  public SubscriptionsViewModelModule_ProvidesResultFactoryFactory(SubscriptionsViewModelModule module,
                                                                   Provider<PaywallService> paywallServiceProvider,
                                                                   Provider<we0> packagesServiceProvider,
                                                                   Provider<StringHelper> stringHelperProvider,
                                                                   Provider<Courier> courierProvider) {
    this.module = module;
    this.paywallServiceProvider = paywallServiceProvider;
    this.packagesServiceProvider = packagesServiceProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.courierProvider = courierProvider;
  }

  public static SubscriptionsViewModelModule_ProvidesResultFactoryFactory create(SubscriptionsViewModelModule module,
                                                                                 Provider<PaywallService> paywallServiceProvider,
                                                                                 Provider<we0> packagesServiceProvider,
                                                                                 Provider<StringHelper> stringHelperProvider,
                                                                                 Provider<Courier> courierProvider) {
    return new SubscriptionsViewModelModule_ProvidesResultFactoryFactory(module, paywallServiceProvider, packagesServiceProvider, stringHelperProvider, courierProvider);
  }

  /**
   * Argument order is PaywallService, we0, StringHelper, Courier, the same as the module method,
   * so direct callers must keep that order.
   */
  public static SubscriptionsResultFactory providesResultFactory(SubscriptionsViewModelModule module,
                                                                 PaywallService paywallService,
                                                                 we0 packagesService,
                                                                 StringHelper stringHelper,
                                                                 Courier courier) {
    SubscriptionsResultFactory factory = module.providesResultFactory(paywallService, packagesService, stringHelper, courier);
    be6.c(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }

  /**
   * All four providers are queried on each call before the module runs; if one of them throws, the
   * module is never reached.
   */
  @Override
  public SubscriptionsResultFactory get() {
    return providesResultFactory(module, paywallServiceProvider.get(), packagesServiceProvider.get(), stringHelperProvider.get(), courierProvider.get());
  }
}
