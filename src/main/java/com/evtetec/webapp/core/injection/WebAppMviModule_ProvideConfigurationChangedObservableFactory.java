/*
 * Supplies an Observable of WebAppIntent, named for configuration changes, from
 * WebAppCoreDependencies and a SystemEventRelay via
 * WebAppMviModule.provideConfigurationChangedObservable. get() resolves both providers and
 * forwards to the static helper, which rejects a null stream.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.webapp.core.view.WebAppIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class WebAppMviModule_ProvideConfigurationChangedObservableFactory implements Factory<Observable<WebAppIntent>> {
  private final WebAppMviModule module;

  private final Provider<WebAppCoreDependencies> dependenciesProvider;

  /**
   * Second input alongside the dependencies. Like the first, it is fetched only when get() runs.
   */
  private final Provider<SystemEventRelay> systemEventRelayProvider;

  private WebAppMviModule_ProvideConfigurationChangedObservableFactory(WebAppMviModule module,
      Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<SystemEventRelay> systemEventRelayProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.systemEventRelayProvider = systemEventRelayProvider;
  }

  @Override
  public Observable<WebAppIntent> get() {
    // The dependencies are obtained before the relay because Java evaluates arguments left to
    // right. A failure in the first provider skips the second.
    return provideConfigurationChangedObservable(module, dependenciesProvider.get(), systemEventRelayProvider.get());
  }

  public static WebAppMviModule_ProvideConfigurationChangedObservableFactory create(
      WebAppMviModule module, Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<SystemEventRelay> systemEventRelayProvider) {
    return new WebAppMviModule_ProvideConfigurationChangedObservableFactory(module, dependenciesProvider, systemEventRelayProvider);
  }

  /**
   * This method does not subscribe to the Observable; subscribing is left to whoever receives it.
   */
  public static Observable<WebAppIntent> provideConfigurationChangedObservable(
      WebAppMviModule instance, WebAppCoreDependencies dependencies,
      SystemEventRelay systemEventRelay) {
    Observable<WebAppIntent> observable = instance.provideConfigurationChangedObservable(dependencies, systemEventRelay);
    // The stream passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
