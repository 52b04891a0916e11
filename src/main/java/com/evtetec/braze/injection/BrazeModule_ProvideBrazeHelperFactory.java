/*
 * Dagger factory that builds a BrazeHelper from a BrazeModule and an Application provider. The
 * constructor is private, so create is the only way to get an instance. get reads the Application
 * from its provider on each call and delegates to the static provideBrazeHelper, which callers can
 * also use directly.
 */
package com.evtetec.braze.injection;

import android.app.Application;

import com.evtetec.braze.helper.BrazeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BrazeModule_ProvideBrazeHelperFactory implements Factory<BrazeHelper> {
   private final Provider<Application> applicationProvider;
   private final BrazeModule module;

   private BrazeModule_ProvideBrazeHelperFactory(BrazeModule module, Provider<Application> applicationProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
   }

   public static BrazeModule_ProvideBrazeHelperFactory create(BrazeModule module, Provider<Application> provider) {
      return new BrazeModule_ProvideBrazeHelperFactory(module, provider);
   }

   /**
    * Static entry point usable without a factory instance; the module result is checked by
    * Preconditions.checkNotNullFromProvides before returning.
    */
   public static BrazeHelper provideBrazeHelper(BrazeModule module, Application application) {
      BrazeHelper helper = module.provideBrazeHelper(application);
      // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
      // instead of passing null into the graph.
      Preconditions.checkNotNullFromProvides(helper);
      return helper;
   }

   @Override
   public BrazeHelper get() {
      // This class caches nothing, so each get call runs the module method again.
      return provideBrazeHelper(this.module, this.applicationProvider.get());
   }
}
