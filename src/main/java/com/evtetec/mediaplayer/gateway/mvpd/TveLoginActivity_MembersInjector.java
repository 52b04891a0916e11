/*
 * Fills the injectable members of a TveLoginActivity from four providers. injectMembers takes one
 * value from each provider and writes them in a fixed order: first the android injector through
 * DaggerAppCompatActivity_MembersInjector, then courier, providerLoginStatusRelay and
 * watchSdkService straight into the activity's fields. The static inject methods let other code
 * set one field without building an injector instance.
 */
package com.evtetec.mediaplayer.gateway.mvpd;

import com.evtetec.courier.Courier;
import com.evtetec.telx.dependencyinjection.CourierNode;
import com.solrotix.watch.sdk.TveAccountRepository;
import com.solrotix.watch.sdk.WatchSdkService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TveLoginActivity_MembersInjector implements MembersInjector<TveLoginActivity> {
   private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
   private final Provider<Courier> courierProvider;
   /**
    * Values from this provider go into the activity's providerLoginStatusRelay field, whose type
    * is TveAccountRepository.
    */
   private final Provider<TveAccountRepository> providerLoginStatusRelayProvider;
   private final Provider<WatchSdkService> watchSdkServiceProvider;

   public TveLoginActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Courier> courierProvider, Provider<TveAccountRepository> providerLoginStatusRelayProvider, Provider<WatchSdkService> watchSdkServiceProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
      this.courierProvider = courierProvider;
      this.providerLoginStatusRelayProvider = providerLoginStatusRelayProvider;
      this.watchSdkServiceProvider = watchSdkServiceProvider;
   }

   /**
    * Does the same as the constructor. The providers are only stored, not called, so nothing is
    * resolved until injectMembers runs.
    */
   public static MembersInjector<TveLoginActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Courier> courierProvider, Provider<TveAccountRepository> providerLoginStatusRelayProvider, Provider<WatchSdkService> watchSdkServiceProvider) {
      return new TveLoginActivity_MembersInjector(androidInjectorProvider, courierProvider, providerLoginStatusRelayProvider, watchSdkServiceProvider);
   }

   /**
    * Writes directly to the activity's courier field, so that field must be visible from this
    * package. The courier is not checked for null here.
    */
   @CourierNode("ApplicationCourier")
   public static void injectCourier(TveLoginActivity activity, Courier courier) {
      activity.courier = courier;
   }

   public static void injectProviderLoginStatusRelay(TveLoginActivity activity, TveAccountRepository providerLoginStatusRelay) {
      activity.providerLoginStatusRelay = providerLoginStatusRelay;
   }

   public static void injectWatchSdkService(TveLoginActivity activity, WatchSdkService watchSdkService) {
      activity.watchSdkService = watchSdkService;
   }

   /**
    * Each call fetches values afresh through get(). Whether they are new or shared instances
    * depends on how each provider is scoped. The base-class injector runs first, then the three
    * activity fields.
    */
   public void injectMembers(TveLoginActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.androidInjectorProvider.get());
      injectCourier(activity, this.courierProvider.get());
      injectProviderLoginStatusRelay(activity, this.providerLoginStatusRelayProvider.get());
      injectWatchSdkService(activity, this.watchSdkServiceProvider.get());
   }
}
