package com.evtetec.mediaplayer.gateway.mvpd;

import dagger.android.AndroidInjector;

/**
 * Binds the provider picker's subcomponent factory into the AndroidInjector map so that the
 * activity can be injected; the private constructor means this holder is never instantiated.
 */
public abstract class MultichannelVideoProviderDistributorActivityModule_ProvideMultichannelVideoProviderDistributorActivity {
   private MultichannelVideoProviderDistributorActivityModule_ProvideMultichannelVideoProviderDistributorActivity() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultichannelVideoProviderDistributorActivityModule_ProvideMultichannelVideoProviderDistributorActivity.MultichannelVideoProviderDistributorActivitySubcomponent.Factory factory);

   /**
    * Subcomponent whose only job is to inject members into the activity instance passed to it.
    */
   public interface MultichannelVideoProviderDistributorActivitySubcomponent extends AndroidInjector {
      @Override
      void inject(Object instance);

      interface Factory extends AndroidInjector.Factory {
         @Override
         AndroidInjector create(Object instance);
      }
   }
}
