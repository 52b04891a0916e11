/*
 * Each get() resolves a ViewModelStoreOwner and an intent from the two providers set by create(),
 * then hands both to OnboardingMviModule through the static method. Nothing is cached, so each
 * call asks the module for a new observable.
 */
package com.evtetec.mydisney.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mydisney.view.OnboardingIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

/**
 * Supplies the observable that produces the initial intent. It combines a ViewModelStoreOwner with the intent
 * from the initial-intent binding.
 */
public final class OnboardingMviModule_ProvideInitialIntentSourceFactory implements Factory<Observable<OnboardingIntent>> {
  private final OnboardingMviModule module;

  /**
   * Resolved on each get(). The owner passed to the module is whatever this provider returns at
   * that moment, not one fixed at construction.
   */
  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<OnboardingIntent> initialIntentProvider;

  /**
   * Private, so instances come only from create().
   */
  private OnboardingMviModule_ProvideInitialIntentSourceFactory(OnboardingMviModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<OnboardingIntent> initialIntentProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.initialIntentProvider = initialIntentProvider;
  }

  @Override
  public Observable<OnboardingIntent> get() {
    // The owner is fetched before the intent. Both are resolved eagerly, so a failing provider
    // stops the call before the module runs.
    return provideInitialIntentSource(module, viewModelStoreOwnerProvider.get(), initialIntentProvider.get());
  }

  public static OnboardingMviModule_ProvideInitialIntentSourceFactory create(
      OnboardingMviModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<OnboardingIntent> initialIntentProvider) {
    return new OnboardingMviModule_ProvideInitialIntentSourceFactory(module, viewModelStoreOwnerProvider, initialIntentProvider);
  }

  /**
   * Static form of get(). The module's observable goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Observable<OnboardingIntent> provideInitialIntentSource(
      OnboardingMviModule instance, ViewModelStoreOwner viewModelStoreOwner, OnboardingIntent initialIntent) {
    Observable<OnboardingIntent> observable = instance.provideInitialIntentSource(viewModelStoreOwner, initialIntent);
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
