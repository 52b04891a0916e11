/*
 * Supplies the observable of onboarding intents that the module derives from the system event
 * relay and the fragment configuration. create() fixes the module and two providers. Each get()
 * takes a fresh relay and configuration from those providers and passes both to the module through
 * the static method, with no caching here. Returning a non-null observable is the module's duty;
 * the static method turns a null into an exception before any caller can subscribe.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration;
import com.evtetec.mydisney.view.OnboardingIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class OnboardingMviModule_ProvideConfigurationChangedObservableFactory implements Factory<Observable<OnboardingIntent>> {
  private final OnboardingMviModule module;

  private final Provider<SystemEventRelay> relayProvider;

  private final Provider<OnboardingFragmentConfiguration> configurationProvider;

  private OnboardingMviModule_ProvideConfigurationChangedObservableFactory(
      OnboardingMviModule module, Provider<SystemEventRelay> relayProvider,
      Provider<OnboardingFragmentConfiguration> configurationProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Observable<OnboardingIntent> get() {
    // The relay is fetched before the configuration, in argument order. A failure in the relay
    // provider therefore stops the configuration from being looked up at all.
    return provideConfigurationChangedObservable(module, relayProvider.get(), configurationProvider.get());
  }

  public static OnboardingMviModule_ProvideConfigurationChangedObservableFactory create(
      OnboardingMviModule module, Provider<SystemEventRelay> relayProvider,
      Provider<OnboardingFragmentConfiguration> configurationProvider) {
    return new OnboardingMviModule_ProvideConfigurationChangedObservableFactory(module, relayProvider, configurationProvider);
  }

  /**
   * Static entry point that does the same work as get(), for callers that already have the relay
   * and configuration. The module's observable goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static Observable<OnboardingIntent> provideConfigurationChangedObservable(
      OnboardingMviModule instance, SystemEventRelay relay,
      OnboardingFragmentConfiguration configuration) {
    Observable<OnboardingIntent> observable = instance.provideConfigurationChangedObservable(relay, configuration);
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
