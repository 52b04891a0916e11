/*
 * Supplies the Observable of SubscriptionsIntent that
 * SubscriptionsMviModule.provideActivityResultObservable builds from a SystemEventRelay. get()
 * takes the relay from its provider and forwards it to the static method. That method passes the
 * module's result to be6.c with a null-return message and then returns it.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.paywall.subscriptions.view.SubscriptionsIntent;

import io.reactivex.Observable;

import javax.inject.Provider;

import unnamed.be6;
import unnamed.yd6;

public final class SubscriptionsMviModule_ProvideActivityResultObservableFactory implements yd6<Observable<SubscriptionsIntent>> {
  public final SubscriptionsMviModule module;
  public final Provider<SystemEventRelay> relayProvider;

  public SubscriptionsMviModule_ProvideActivityResultObservableFactory(SubscriptionsMviModule module,
                                                                       Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static SubscriptionsMviModule_ProvideActivityResultObservableFactory create(SubscriptionsMviModule module,
                                                                                     Provider<SystemEventRelay> relayProvider) {
    return new SubscriptionsMviModule_ProvideActivityResultObservableFactory(module, relayProvider);
  }

  /**
   * Each call asks the module anew, so two calls can yield distinct Observable instances unless
   * the module returns a shared one.
   */
  public static Observable<SubscriptionsIntent> provideActivityResultObservable(SubscriptionsMviModule module,
                                                                                SystemEventRelay relay) {
    Observable<SubscriptionsIntent> observable = module.provideActivityResultObservable(relay);
    be6.c(observable, "Cannot return null from a non-@Nullable @Provides method");
    return observable;
  }

  /**
   * The relay provider is queried on every call; nothing is memoized in this class.
   */
  @Override
  public Observable<SubscriptionsIntent> get() {
    return provideActivityResultObservable(module, relayProvider.get());
  }
}
