/*
 * Supplies an Observable<I> that AndroidMviCycleInitialIntentSourceModule builds from a
 * ViewModelStoreOwner and a single intent of type I. On each call, get() fetches both inputs from
 * their providers and passes them to the static provideInitialIntentSource, which calls the module
 * and rejects a null stream. The factory keeps only the module and the two providers, all fixed by
 * create.
 */
package com.evtetec.dependencyinjection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mvi.MviIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class AndroidMviCycleInitialIntentSourceModule_ProvideInitialIntentSourceFactory<
        I extends MviIntent>
    implements Factory<Observable<I>> {
  private final AndroidMviCycleInitialIntentSourceModule<I> module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<I> initialIntentProvider;

  private AndroidMviCycleInitialIntentSourceModule_ProvideInitialIntentSourceFactory(
      AndroidMviCycleInitialIntentSourceModule<I> module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<I> initialIntentProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.initialIntentProvider = initialIntentProvider;
  }

  /**
   * This is the only way to build the factory, as the constructor is private. The providers are
   * stored as given, and no argument is checked for null.
   */
  public static <I extends MviIntent>
      AndroidMviCycleInitialIntentSourceModule_ProvideInitialIntentSourceFactory<I> create(
          AndroidMviCycleInitialIntentSourceModule<I> module,
          Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
          Provider<I> initialIntentProvider) {
    return new AndroidMviCycleInitialIntentSourceModule_ProvideInitialIntentSourceFactory<I>(
        module, viewModelStoreOwnerProvider, initialIntentProvider);
  }

  /**
   * Delegates to the module and passes the Observable through
   * Preconditions.checkNotNullFromProvides before returning it.
   */
  public static <I extends MviIntent> Observable<I> provideInitialIntentSource(
      AndroidMviCycleInitialIntentSourceModule<I> instance,
      ViewModelStoreOwner viewModelStoreOwner,
      I initialIntent) {
    Observable<I> initialIntentSource =
        instance.provideInitialIntentSource(viewModelStoreOwner, initialIntent);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(initialIntentSource);
    return initialIntentSource;
  }

  @Override
  public Observable<I> get() {
    // The owner is fetched before the intent, and both are fetched again on each call.
    return provideInitialIntentSource(
        module, viewModelStoreOwnerProvider.get(), initialIntentProvider.get());
  }
}
