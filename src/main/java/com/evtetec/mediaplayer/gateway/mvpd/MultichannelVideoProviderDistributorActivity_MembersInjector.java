/*
 * Dagger members injector for the provider picker activity: create wraps four providers, and each
 * injectMembers call pulls one value from each and assigns it to the activity. The base class's
 * android injector is set through the DaggerAppCompatActivity injector, and the activity's own
 * fields through the static inject methods, which other generated code can also call one at a
 * time.
 */
package com.evtetec.mediaplayer.gateway.mvpd;

import com.evtetec.courier.Courier;
import com.evtetec.telx.dependencyinjection.CourierNode;
import com.solrotix.watchsdk.ProviderLoginStatusRelay;
import com.solrotix.watchsdk.WatchSdkService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the provider picker's injectable fields from providers each time injectMembers runs, with
 * one get() per field per call.
 */
public final class MultichannelVideoProviderDistributorActivity_MembersInjector implements MembersInjector<MultichannelVideoProviderDistributorActivity> {
   /**
    * Each provider is read on every injectMembers call; whether get returns a shared instance
    * depends on how the binding behind it is scoped.
    */
   private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
   private final Provider<Courier> courierProvider;
   private final Provider<WatchSdkService> watchSdkServiceProvider;
   private final Provider<ProviderLoginStatusRelay> providerLoginStatusRelayProvider;

   public MultichannelVideoProviderDistributorActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Courier> courierProvider, Provider<WatchSdkService> watchSdkServiceProvider, Provider<ProviderLoginStatusRelay> providerLoginStatusRelayProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
      this.courierProvider = courierProvider;
      this.watchSdkServiceProvider = watchSdkServiceProvider;
      this.providerLoginStatusRelayProvider = providerLoginStatusRelayProvider;
   }

   /**
    * Static factory with the same arguments as the constructor.
    */
   public static MembersInjector<MultichannelVideoProviderDistributorActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Courier> courierProvider, Provider<WatchSdkService> watchSdkServiceProvider, Provider<ProviderLoginStatusRelay> providerLoginStatusRelayProvider) {
      return new MultichannelVideoProviderDistributorActivity_MembersInjector(androidInjectorProvider, courierProvider, watchSdkServiceProvider, providerLoginStatusRelayProvider);
   }

   /**
    * The courier must be the one qualified as ApplicationCourier, as the activity's field is.
    */
   @CourierNode("ApplicationCourier")
   public static void injectCourier(MultichannelVideoProviderDistributorActivity activity, Courier courier) {
      // Plain field assignment, so the activity's courier field must be visible from this package;
      // the same holds for the two fields below.
      activity.courier = courier;
   }

   public static void injectWatchSdkService(MultichannelVideoProviderDistributorActivity activity, WatchSdkService watchSdkService) {
      activity.watchSdkService = watchSdkService;
   }

   public static void injectProviderLoginStatusRelay(MultichannelVideoProviderDistributorActivity activity, ProviderLoginStatusRelay providerLoginStatusRelay) {
      activity.providerLoginStatusRelay = providerLoginStatusRelay;
   }

   /**
    * The base-class android injector goes in first, then the activity's own fields in declaration
    * order.
    */
   public void injectMembers(MultichannelVideoProviderDistributorActivity activity) {
      // The base class's field is filled first, so the android injector is in place before any of
      // the activity's own fields are set.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.androidInjectorProvider.get());
      injectCourier(activity, this.courierProvider.get());
      injectWatchSdkService(activity, this.watchSdkServiceProvider.get());
      injectProviderLoginStatusRelay(activity, this.providerLoginStatusRelayProvider.get());
   }
}
