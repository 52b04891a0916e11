/*
 * Supplies an Observable<I> that AndroidMviCycleConnectIntentSourceModule builds from a
 * ViewModelStoreOwner and two intents of type I, with no lifecycle relay involved. On each call,
 * get() fetches all three inputs from their providers and passes them to the static
 * provideInitialIntentSource, which calls the module and rejects a null stream.
 */
package com.evtetec.dependencyinjection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mvi.MviIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class AndroidMviCycleConnectIntentSourceModule_ProvideInitialIntentSourceFactory<
        I extends MviIntent>
    implements Factory<Observable<I>> {
  private final AndroidMviCycleConnectIntentSourceModule<I> module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<I> initialIntentProvider;

  /**
   * Kept apart from initialIntentProvider only by field name and parameter position, since both
   * are Provider<I>.
   */
  private final Provider<I> reconnectIntentProvider;

  private AndroidMviCycleConnectIntentSourceModule_ProvideInitialIntentSourceFactory(
      AndroidMviCycleConnectIntentSourceModule<I> module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<I> initialIntentProvider,
      Provider<I> reconnectIntentProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.initialIntentProvider = initialIntentProvider;
    this.reconnectIntentProvider = reconnectIntentProvider;
  }

  public static <I extends MviIntent>
      AndroidMviCycleConnectIntentSourceModule_ProvideInitialIntentSourceFactory<I> create(
          AndroidMviCycleConnectIntentSourceModule<I> module,
          Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
          Provider<I> initialIntentProvider,
          Provider<I> reconnectIntentProvider) {
    // The call keeps the parameter order of create, which is what keeps each intent provider in
    // its own field.
    return new AndroidMviCycleConnectIntentSourceModule_ProvideInitialIntentSourceFactory<I>(
        module, viewModelStoreOwnerProvider, initialIntentProvider, reconnectIntentProvider);
  }

  /**
   * The ViewModelStoreOwner comes first, then the two intents. initialIntent and reconnectIntent
   * share a type, so the compiler will not catch a swap. The stream is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static <I extends MviIntent> Observable<I> provideInitialIntentSource(
      AndroidMviCycleConnectIntentSourceModule<I> instance,
      ViewModelStoreOwner viewModelStoreOwner,
      I initialIntent,
      I reconnectIntent) {
    Observable<I> initialIntentSource =
        instance.provideInitialIntentSource(viewModelStoreOwner, initialIntent, reconnectIntent);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(initialIntentSource);
    return initialIntentSource;
  }

  @Override
  public Observable<I> get() {
    // Arguments are evaluated left to right: the owner, then the initial intent, then the
    // reconnect intent.
    return provideInitialIntentSource(
        module,
        viewModelStoreOwnerProvider.get(),
        initialIntentProvider.get(),
        reconnectIntentProvider.get());
  }
}
