/*
 * Dagger factory that builds a BrazeDelegate from a BrazeModule, an Application provider and a
 * BrazeHelper provider. The constructor is private, so instances come only from create. get
 * resolves both providers at call time and passes the values to the static providesBrazeDelegate.
 */
package com.evtetec.braze.injection;

import android.app.Application;

import com.evtetec.braze.BrazeDelegate;
import com.evtetec.braze.helper.BrazeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BrazeModule_ProvidesBrazeDelegateFactory implements Factory<BrazeDelegate> {
   private final Provider<BrazeHelper> brazeHelperProvider;
   private final Provider<Application> applicationProvider;
   private final BrazeModule module;

   private BrazeModule_ProvidesBrazeDelegateFactory(BrazeModule module, Provider<Application> applicationProvider, Provider<BrazeHelper> brazeHelperProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
      this.brazeHelperProvider = brazeHelperProvider;
   }

   /**
    * The first provider supplies the Application and the second supplies the BrazeHelper, matching
    * the constructor's parameter order.
    */
   public static BrazeModule_ProvidesBrazeDelegateFactory create(BrazeModule module, Provider<Application> provider, Provider<BrazeHelper> provider1) {
      return new BrazeModule_ProvidesBrazeDelegateFactory(module, provider, provider1);
   }

   /**
    * The module result goes through Preconditions.checkNotNullFromProvides before returning, as
    * with the helper factory.
    */
   public static BrazeDelegate providesBrazeDelegate(BrazeModule module, Application application, BrazeHelper helper) {
      BrazeDelegate delegate = module.providesBrazeDelegate(application, helper);
      Preconditions.checkNotNullFromProvides(delegate);
      return delegate;
   }

   @Override
   public BrazeDelegate get() {
      // The Application provider is read before the BrazeHelper provider. Every get repeats both
      // lookups and the module call, because this class keeps no result.
      return providesBrazeDelegate(this.module, this.applicationProvider.get(), this.brazeHelperProvider.get());
   }
}
