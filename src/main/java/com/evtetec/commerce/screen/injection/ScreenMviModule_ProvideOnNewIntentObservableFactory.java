/*
 * Dagger factory that turns a SystemEventRelay into an Observable of ScreenIntent through
 * ScreenMviModule.provideOnNewIntentObservable. create keeps the module and the relay provider.
 * get fetches the relay and calls the static method, which invokes the module and rejects a null
 * observable.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ScreenMviModule_ProvideOnNewIntentObservableFactory implements Factory<Observable<ScreenIntent>> {
   private final ScreenMviModule module;
   /**
    * Read on every get. This class does no filtering, so the module method chooses which relay
    * events reach this stream.
    */
   private final Provider<SystemEventRelay> relayProvider;

   private ScreenMviModule_ProvideOnNewIntentObservableFactory(ScreenMviModule module, Provider<SystemEventRelay> relayProvider) {
      this.module = module;
      this.relayProvider = relayProvider;
   }

   public static ScreenMviModule_ProvideOnNewIntentObservableFactory create(ScreenMviModule module, Provider<SystemEventRelay> relayProvider) {
      return new ScreenMviModule_ProvideOnNewIntentObservableFactory(module, relayProvider);
   }

   /**
    * Static form used by generated components. The module's observable goes through
    * Preconditions.checkNotNullFromProvides before it is returned.
    */
   public static Observable<ScreenIntent> provideOnNewIntentObservable(ScreenMviModule module, SystemEventRelay relay) {
      Observable<ScreenIntent> observable = module.provideOnNewIntentObservable(relay);
      // A null observable becomes a NullPointerException here.
      Preconditions.checkNotNullFromProvides(observable);
      return observable;
   }

   @Override
   public Observable<ScreenIntent> get() {
      // Each get asks the module for a new observable.
      return provideOnNewIntentObservable(this.module, this.relayProvider.get());
   }
}
