/*
 * Dagger factory that produces an Observable of ScreenIntent from a SystemEventRelay through
 * ScreenMviModule.provideDismissRelayObservable. create stores the module and the relay provider.
 * Each get fetches the relay and forwards it with the module to the static method, which calls the
 * module and rejects a null observable. The module alone decides how relay events become intents.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ScreenMviModule_ProvideDismissRelayObservableFactory implements Factory<Observable<ScreenIntent>> {
   private final ScreenMviModule module;
   /**
    * Looked up on every get, so a new observable is requested from the module each time.
    */
   private final Provider<SystemEventRelay> relayProvider;

   private ScreenMviModule_ProvideDismissRelayObservableFactory(ScreenMviModule module, Provider<SystemEventRelay> relayProvider) {
      this.module = module;
      this.relayProvider = relayProvider;
   }

   public static ScreenMviModule_ProvideDismissRelayObservableFactory create(ScreenMviModule module, Provider<SystemEventRelay> relayProvider) {
      return new ScreenMviModule_ProvideDismissRelayObservableFactory(module, relayProvider);
   }

   /**
    * Static form used by generated components. The observable from the module goes through
    * Preconditions.checkNotNullFromProvides before it is returned.
    */
   public static Observable<ScreenIntent> provideDismissRelayObservable(ScreenMviModule module, SystemEventRelay relay) {
      Observable<ScreenIntent> observable = module.provideDismissRelayObservable(relay);
      // A null observable ends in NullPointerException here instead of reaching subscribers.
      Preconditions.checkNotNullFromProvides(observable);
      return observable;
   }

   @Override
   public Observable<ScreenIntent> get() {
      return provideDismissRelayObservable(this.module, this.relayProvider.get());
   }
}
