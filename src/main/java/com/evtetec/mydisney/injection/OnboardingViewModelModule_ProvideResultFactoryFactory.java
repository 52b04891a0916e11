/*
 * Supplies the onboarding result factory through OnboardingViewModelModule, from a service,
 * request data and a Courier. Each get() resolves the service and the courier at once but passes
 * the request data provider itself, so the module controls when, or whether, that data is read.
 * create() fixes the module and the three providers, and nothing is cached between calls.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mydisney.OneIdRequestData;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingViewModelModule_ProvideResultFactoryFactory implements Factory<OnboardingResultFactory> {
  private final OnboardingViewModelModule module;

  private final Provider<OneIdService> oneIdServiceProvider;

  /**
   * Kept as a provider rather than a value. get() hands it on untouched, so no request data is
   * looked up while the result factory is built unless the module does so.
   */
  private final Provider<OneIdRequestData> oneIdRequestDataProvider;

  private final Provider<Courier> courierProvider;

  private OnboardingViewModelModule_ProvideResultFactoryFactory(OnboardingViewModelModule module,
      Provider<OneIdService> oneIdServiceProvider,
      Provider<OneIdRequestData> oneIdRequestDataProvider, Provider<Courier> courierProvider) {
    this.module = module;
    this.oneIdServiceProvider = oneIdServiceProvider;
    this.oneIdRequestDataProvider = oneIdRequestDataProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public OnboardingResultFactory get() {
    // This call compiles because dagger.internal.Provider extends javax.inject.Provider, which is
    // the type the static method declares.
    return provideResultFactory(module, oneIdServiceProvider.get(), oneIdRequestDataProvider, courierProvider.get());
  }

  public static OnboardingViewModelModule_ProvideResultFactoryFactory create(
      OnboardingViewModelModule module, Provider<OneIdService> oneIdServiceProvider,
      Provider<OneIdRequestData> oneIdRequestDataProvider, Provider<Courier> courierProvider) {
    return new OnboardingViewModelModule_ProvideResultFactoryFactory(module, oneIdServiceProvider, oneIdRequestDataProvider, courierProvider);
  }

  /**
   * Takes a javax.inject.Provider for the request data so that lookup stays lazy. The module's
   * factory goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static OnboardingResultFactory provideResultFactory(OnboardingViewModelModule instance,
      OneIdService oneIdService, javax.inject.Provider<OneIdRequestData> oneIdRequestDataProvider,
      Courier courier) {
    OnboardingResultFactory factory = instance.provideResultFactory(oneIdService, oneIdRequestDataProvider, courier);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
