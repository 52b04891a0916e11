/*
 * Exposes the Observable of UpNavigationPressed events that
 * SubscriptionsViewModule.provideUpNavigationPressedObservable derives from a SystemEventRelay.
 * get() resolves the relay and forwards it through the static method. That method passes the
 * module result to be6.c with the null-return message before returning it.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.mvi.relay.UpNavigationPressed;

import io.reactivex.Observable;

import javax.inject.Provider;

import unnamed.be6;
import unnamed.yd6;

public final class SubscriptionsViewModule_ProvideUpNavigationPressedObservableFactory implements yd6<Observable<UpNavigationPressed>> {
  public final SubscriptionsViewModule module;
  /**
   * The same SystemEventRelay type that the activity-result factory for SubscriptionsMviModule
   * consumes; whether both receive one instance depends on how the providers are bound.
   */
  public final Provider<SystemEventRelay> relayProvider;

  public SubscriptionsViewModule_ProvideUpNavigationPressedObservableFactory(SubscriptionsViewModule module,
                                                                             Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static SubscriptionsViewModule_ProvideUpNavigationPressedObservableFactory create(SubscriptionsViewModule module,
                                                                                           Provider<SystemEventRelay> relayProvider) {
    return new SubscriptionsViewModule_ProvideUpNavigationPressedObservableFactory(module, relayProvider);
  }

  /**
   * Static entry point for callers that already hold a relay; the module decides how the
   * observable is derived from it.
   */
  public static Observable<UpNavigationPressed> provideUpNavigationPressedObservable(SubscriptionsViewModule module,
                                                                                     SystemEventRelay relay) {
    Observable<UpNavigationPressed> observable = module.provideUpNavigationPressedObservable(relay);
    be6.c(observable, "Cannot return null from a non-@Nullable @Provides method");
    return observable;
  }

  /**
   * The relay is fetched and the module called on each request, so no Observable is cached between
   * calls.
   */
  @Override
  public Observable<UpNavigationPressed> get() {
    return provideUpNavigationPressedObservable(module, relayProvider.get());
  }
}
