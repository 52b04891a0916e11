package com.evtetec.commerce.screen.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.commerce.screen.view.ScreenIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

/**
 * Dagger factory for the initial intent stream. It combines a ViewModelStoreOwner with the initial ScreenIntent.
 */
public final class ScreenMviModule_ProvideInitialIntentSourceFactory implements Factory<Observable<ScreenIntent>> {
   private final ScreenMviModule module;
   private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;
   private final Provider<ScreenIntent> initialIntentProvider;

   private ScreenMviModule_ProvideInitialIntentSourceFactory(ScreenMviModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<ScreenIntent> initialIntentProvider) {
      this.module = module;
      this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
      this.initialIntentProvider = initialIntentProvider;
   }

   public static ScreenMviModule_ProvideInitialIntentSourceFactory create(ScreenMviModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<ScreenIntent> initialIntentProvider) {
      return new ScreenMviModule_ProvideInitialIntentSourceFactory(module, viewModelStoreOwnerProvider, initialIntentProvider);
   }

   /**
    * Both inputs are handed to the module unchanged. The observable it returns goes through
    * Preconditions.checkNotNullFromProvides.
    */
   public static Observable<ScreenIntent> provideInitialIntentSource(ScreenMviModule module, ViewModelStoreOwner viewModelStoreOwner, ScreenIntent initialIntent) {
      Observable<ScreenIntent> observable = module.provideInitialIntentSource(viewModelStoreOwner, initialIntent);
      Preconditions.checkNotNullFromProvides(observable);
      return observable;
   }

   @Override
   public Observable<ScreenIntent> get() {
      // Resolution order is the ViewModelStoreOwner first, then the initial intent. Both are resolved again on
      // every get.
      return provideInitialIntentSource(this.module, this.viewModelStoreOwnerProvider.get(), this.initialIntentProvider.get());
   }
}
