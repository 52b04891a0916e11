/*
 * Supplies an Observable<I> that AndroidMviCycleConnectIntentOnResumeSourceModule builds from a
 * ViewModelStoreOwner, a LifecycleEventRelay and two intents of type I. On each call, get() pulls
 * all four inputs from their providers and passes them in fixed order to the static
 * provideInitialIntentSource, which calls the module and rejects a null stream. The factory holds
 * no state besides the module and the four providers, all set once by create.
 */
package com.evtetec.dependencyinjection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class AndroidMviCycleConnectIntentOnResumeSourceModule_ProvideInitialIntentSourceFactory<
        I extends MviIntent>
    implements Factory<Observable<I>> {
  private final AndroidMviCycleConnectIntentOnResumeSourceModule<I> module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

  private final Provider<I> initialIntentProvider;

  /**
   * Shares the Provider<I> type with initialIntentProvider, so the compiler cannot tell the two
   * apart in the constructor or in create.
   */
  private final Provider<I> reconnectIntentProvider;

  private AndroidMviCycleConnectIntentOnResumeSourceModule_ProvideInitialIntentSourceFactory(
      AndroidMviCycleConnectIntentOnResumeSourceModule<I> module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<LifecycleEventRelay> lifecycleEventRelayProvider,
      Provider<I> initialIntentProvider,
      Provider<I> reconnectIntentProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.lifecycleEventRelayProvider = lifecycleEventRelayProvider;
    this.initialIntentProvider = initialIntentProvider;
    this.reconnectIntentProvider = reconnectIntentProvider;
  }

  public static <I extends MviIntent>
      AndroidMviCycleConnectIntentOnResumeSourceModule_ProvideInitialIntentSourceFactory<I> create(
          AndroidMviCycleConnectIntentOnResumeSourceModule<I> module,
          Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
          Provider<LifecycleEventRelay> lifecycleEventRelayProvider,
          Provider<I> initialIntentProvider,
          Provider<I> reconnectIntentProvider) {
    // Arguments are passed in the same order as the parameters. Since the two intent providers
    // share a type, this order alone keeps each one in its own field.
    return new AndroidMviCycleConnectIntentOnResumeSourceModule_ProvideInitialIntentSourceFactory<
        I>(
        module,
        viewModelStoreOwnerProvider,
        lifecycleEventRelayProvider,
        initialIntentProvider,
        reconnectIntentProvider);
  }

  /**
   * The parameter order must be kept exactly: initialIntent comes before reconnectIntent. Both
   * have type I, so swapping them compiles without error but changes which intent is used for
   * which case. The resulting Observable is passed through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static <I extends MviIntent> Observable<I> provideInitialIntentSource(
      AndroidMviCycleConnectIntentOnResumeSourceModule<I> instance,
      ViewModelStoreOwner viewModelStoreOwner,
      LifecycleEventRelay lifecycleEventRelay,
      I initialIntent,
      I reconnectIntent) {
    Observable<I> initialIntentSource =
        instance.provideInitialIntentSource(
            viewModelStoreOwner, lifecycleEventRelay, initialIntent, reconnectIntent);
    // A null stream from the module makes this throw NullPointerException.
    Preconditions.checkNotNullFromProvides(initialIntentSource);
    return initialIntentSource;
  }

  @Override
  public Observable<I> get() {
    return provideInitialIntentSource(
        module,
        viewModelStoreOwnerProvider.get(),
        lifecycleEventRelayProvider.get(),
        initialIntentProvider.get(),
        reconnectIntentProvider.get());
  }
}
