/*
 * Dagger factory for an Observable of FullscreenDmpIntent, built by
 * FullscreenDmpMviModule.provideInitialIntentSource from a ViewModelStoreOwner and the initial
 * intent. get resolves both providers and delegates to the static provideInitialIntentSource,
 * which null-checks the result. Because initialIntentProvider is called on every get, a new
 * initial intent is obtained each time unless that provider is scoped.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class FullscreenDmpMviModule_ProvideInitialIntentSourceFactory implements Factory<Observable<FullscreenDmpIntent>> {
  private final FullscreenDmpMviModule module;

  /**
   * The ViewModelStoreOwner is passed to the module untouched, and this factory never reads it.
   */
  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<FullscreenDmpIntent> initialIntentProvider;

  private FullscreenDmpMviModule_ProvideInitialIntentSourceFactory(FullscreenDmpMviModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<FullscreenDmpIntent> initialIntentProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.initialIntentProvider = initialIntentProvider;
  }

  @Override
  public Observable<FullscreenDmpIntent> get() {
    return provideInitialIntentSource(module, viewModelStoreOwnerProvider.get(), initialIntentProvider.get());
  }

  public static FullscreenDmpMviModule_ProvideInitialIntentSourceFactory create(
      FullscreenDmpMviModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<FullscreenDmpIntent> initialIntentProvider) {
    return new FullscreenDmpMviModule_ProvideInitialIntentSourceFactory(module, viewModelStoreOwnerProvider, initialIntentProvider);
  }

  public static Observable<FullscreenDmpIntent> provideInitialIntentSource(
      FullscreenDmpMviModule instance, ViewModelStoreOwner viewModelStoreOwner,
      FullscreenDmpIntent initialIntent) {
    Observable<FullscreenDmpIntent> observable = instance.provideInitialIntentSource(viewModelStoreOwner, initialIntent);
    // A null Observable from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
