/*
 * Supplies an RxJava Observable of BtmpIntent that BtmpMviModule builds from a LifecycleEventRelay
 * and an ActivityHelper. get() resolves both values from their providers and delegates to the
 * static method. Callers that already hold the relay and the helper can use that method directly.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mediaplayer.player.btmp.view.BtmpIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class BtmpMviModule_ProvideLifecycleObservableFactory implements Factory<Observable<BtmpIntent>> {
   private final Provider<ActivityHelper> activityHelperProvider;
   private final BtmpMviModule module;
   private final Provider<LifecycleEventRelay> relayProvider;

   public BtmpMviModule_ProvideLifecycleObservableFactory(BtmpMviModule module, Provider<LifecycleEventRelay> relayProvider, Provider<ActivityHelper> activityHelperProvider) {
      this.module = module;
      this.relayProvider = relayProvider;
      this.activityHelperProvider = activityHelperProvider;
   }

   public static BtmpMviModule_ProvideLifecycleObservableFactory create(BtmpMviModule module, Provider<LifecycleEventRelay> relayProvider, Provider<ActivityHelper> activityHelperProvider) {
      return new BtmpMviModule_ProvideLifecycleObservableFactory(module, relayProvider, activityHelperProvider);
   }

   /**
    * The observable the module returns is passed through Preconditions.checkNotNullFromProvides
    * before it is returned; it is built from the relay and the activity helper.
    */
   public static Observable<BtmpIntent> provideLifecycleObservable(BtmpMviModule module, LifecycleEventRelay relay, ActivityHelper helper) {
      // The observable is returned as the module built it. Subscribing to it, and when, is left to
      // the caller.
      Observable<BtmpIntent> observable = module.provideLifecycleObservable(relay, helper);
      Preconditions.checkNotNullFromProvides(observable);
      return observable;
   }

   /**
    * The relay is fetched before the helper. Every call asks the module for an Observable again,
    * so two calls may return two separate streams unless the module reuses one.
    */
   @Override
   public Observable<BtmpIntent> get() {
      return provideLifecycleObservable(this.module, this.relayProvider.get(), this.activityHelperProvider.get());
   }
}
