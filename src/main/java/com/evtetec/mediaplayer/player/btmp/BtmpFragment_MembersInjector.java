/*
 * Fills a BtmpFragment from three providers. injectMembers passes the android injector to e.a,
 * passes one BtmpDependencies to the MVI base class's injector, and passes another to the
 * fragment's own injectAdditionalDependencies method. The two dependency providers have the same
 * type but are held separately, so they may yield the same instance or different ones.
 */
package com.evtetec.mediaplayer.player.btmp;

import com.evtetec.mediaplayer.player.btmp.injection.BtmpDependencies;
import com.evtetec.mvi.MviFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BtmpFragment_MembersInjector implements MembersInjector<BtmpFragment> {
   private final Provider<BtmpDependencies> additionalDependenciesProvider;
   private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
   private final Provider<BtmpDependencies> mviDependenciesProvider;

   public BtmpFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<BtmpDependencies> mviDependenciesProvider, Provider<BtmpDependencies> additionalDependenciesProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
      this.mviDependenciesProvider = mviDependenciesProvider;
      this.additionalDependenciesProvider = additionalDependenciesProvider;
   }

   public static MembersInjector<BtmpFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<BtmpDependencies> mviDependenciesProvider, Provider<BtmpDependencies> additionalDependenciesProvider) {
      return new BtmpFragment_MembersInjector(androidInjectorProvider, mviDependenciesProvider, additionalDependenciesProvider);
   }

   /**
    * Calls a method on the fragment instead of setting a field, so whatever that method does with
    * the dependencies runs during injection.
    */
   public static void injectInjectAdditionalDependencies$libMediaPlayer_release(BtmpFragment fragment, BtmpDependencies dependencies) {
      fragment.injectAdditionalDependencies$libMediaPlayer_release(dependencies);
   }

   /**
    * The android injector is passed first. The MVI dependencies are set next, and the additional
    * dependencies method runs only after that. Each of the three providers is asked once per call.
    */
   public void injectMembers(BtmpFragment fragment) {
      dagger.android.support.e.a(fragment, this.androidInjectorProvider.get());
      MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(fragment, this.mviDependenciesProvider.get());
      injectInjectAdditionalDependencies$libMediaPlayer_release(fragment, this.additionalDependenciesProvider.get());
   }
}
