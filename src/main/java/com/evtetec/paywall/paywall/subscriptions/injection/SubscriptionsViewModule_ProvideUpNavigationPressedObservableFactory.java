/*
 * Exposes an RxJava Observable of UpNavigationPressed events, derived by the module from a
 * SystemEventRelay. get fetches the relay from its provider and hands it to the static method,
 * which asks the module for the observable and rejects a null result. The observable is later
 * consumed by the view factory in this package as its up-navigation input.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.mvi.relay.UpNavigationPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SubscriptionsViewModule_ProvideUpNavigationPressedObservableFactory implements Factory<Observable<UpNavigationPressed>> {
  private final SubscriptionsViewModule module;

  /**
   * Source of the system events from which the module derives the up-navigation stream.
   */
  private final Provider<SystemEventRelay> relayProvider;

  private SubscriptionsViewModule_ProvideUpNavigationPressedObservableFactory(
      SubscriptionsViewModule module, Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<UpNavigationPressed> get() {
    // The relay is fetched per call; whether each call sees the same stream depends on the
    // provider and the module.
    return provideUpNavigationPressedObservable(module, relayProvider.get());
  }

  public static SubscriptionsViewModule_ProvideUpNavigationPressedObservableFactory create(
      SubscriptionsViewModule module, Provider<SystemEventRelay> relayProvider) {
    return new SubscriptionsViewModule_ProvideUpNavigationPressedObservableFactory(module, relayProvider);
  }

  public static Observable<UpNavigationPressed> provideUpNavigationPressedObservable(
      SubscriptionsViewModule module, SystemEventRelay relay) {
    Observable<UpNavigationPressed> observable = module.provideUpNavigationPressedObservable(relay);
    // Throws if the module produced no observable, so subscribers never receive null.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
