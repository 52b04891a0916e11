/*
 * Dagger members injector for the TV account info activity: it holds one provider per injectable
 * field. injectMembers pulls a value from each provider and writes it into the activity, first
 * through the base activity's injector and then through this class's own static setters. Each
 * static inject method assigns a single field and can be used alone, without an injector instance.
 */
package com.solrotix.watchsdk;

import com.evtetec.courier.Courier;
import com.evtetec.helper.app.StringHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the account info screen's injectable fields from providers each time injectMembers runs,
 * with one get() per field per call.
 */
public final class TveAccountInfoActivity_MembersInjector implements MembersInjector<TveAccountInfoActivity> {
   private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
   private final Provider<Courier> courierProvider;
   private final Provider<StringHelper> stringHelperProvider;
   private final Provider<WatchSdkService> watchSdkServiceProvider;
   private final Provider<ProviderLoginStatusRelay> loginStatusRelayProvider;

   /**
    * Only stores the providers; nothing is fetched until injectMembers runs, so each injection
    * gets the values that are current at that time.
    */
   public TveAccountInfoActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Courier> courierProvider, Provider<StringHelper> stringHelperProvider, Provider<WatchSdkService> watchSdkServiceProvider, Provider<ProviderLoginStatusRelay> loginStatusRelayProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
      this.courierProvider = courierProvider;
      this.stringHelperProvider = stringHelperProvider;
      this.watchSdkServiceProvider = watchSdkServiceProvider;
      this.loginStatusRelayProvider = loginStatusRelayProvider;
   }

   /**
    * Factory equivalent of the constructor.
    */
   public static MembersInjector<TveAccountInfoActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Courier> courierProvider, Provider<StringHelper> stringHelperProvider, Provider<WatchSdkService> watchSdkServiceProvider, Provider<ProviderLoginStatusRelay> loginStatusRelayProvider) {
      return new TveAccountInfoActivity_MembersInjector(androidInjectorProvider, courierProvider, stringHelperProvider, watchSdkServiceProvider, loginStatusRelayProvider);
   }

   /**
    * Writes the field directly, so the activity's field must be visible to this package and not
    * private.
    */
   public static void injectCourier(TveAccountInfoActivity activity, Courier courier) {
      activity.courier = courier;
   }

   public static void injectStringHelper(TveAccountInfoActivity activity, StringHelper stringHelper) {
      activity.stringHelper = stringHelper;
   }

   public static void injectWatchSdkService(TveAccountInfoActivity activity, WatchSdkService watchSdkService) {
      activity.watchSdkService = watchSdkService;
   }

   /**
    * LoginStatusRelay is the account info screen's name for ProviderLoginStatusRelay.
    */
   public static void injectLoginStatusRelay(TveAccountInfoActivity activity, ProviderLoginStatusRelay loginStatusRelay) {
      activity.loginStatusRelay = loginStatusRelay;
   }

   /**
    * The base-class android injector goes in first, then the activity's own fields in declaration
    * order.
    */
   public void injectMembers(TveAccountInfoActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.androidInjectorProvider.get());
      injectCourier(activity, this.courierProvider.get());
      injectStringHelper(activity, this.stringHelperProvider.get());
      // Because get() is called anew on each injection, whether two activities share a service or
      // relay depends on how the providers are scoped.
      injectWatchSdkService(activity, this.watchSdkServiceProvider.get());
      // The relay carries statuses to other screens only if this provider hands out the same
      // instance those screens subscribe to.
      injectLoginStatusRelay(activity, this.loginStatusRelayProvider.get());
   }
}
