/*
 * Supplies an Observable<I> that AndroidMviCycleInitialIntentOnResumeSourceModule builds from a
 * ViewModelStoreOwner, a LifecycleEventRelay and one intent of type I. On each call, get() pulls
 * the three inputs from their providers and passes them to the static provideInitialIntentSource,
 * which calls the module and rejects a null stream. The factory keeps only the module and the
 * three providers, all fixed by create.
 */
package com.evtetec.dependencyinjection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class AndroidMviCycleInitialIntentOnResumeSourceModule_ProvideInitialIntentSourceFactory<
        I extends MviIntent>
    implements Factory<Observable<I>> {
  private final AndroidMviCycleInitialIntentOnResumeSourceModule<I> module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

  private final Provider<I> initialIntentProvider;

  private AndroidMviCycleInitialIntentOnResumeSourceModule_ProvideInitialIntentSourceFactory(
      AndroidMviCycleInitialIntentOnResumeSourceModule<I> module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<LifecycleEventRelay> lifecycleEventRelayProvider,
      Provider<I> initialIntentProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.lifecycleEventRelayProvider = lifecycleEventRelayProvider;
    this.initialIntentProvider = initialIntentProvider;
  }

  public static <I extends MviIntent>
      AndroidMviCycleInitialIntentOnResumeSourceModule_ProvideInitialIntentSourceFactory<I> create(
          AndroidMviCycleInitialIntentOnResumeSourceModule<I> module,
          Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
          Provider<LifecycleEventRelay> lifecycleEventRelayProvider,
          Provider<I> initialIntentProvider) {
    // Each provider has a distinct type here, so the compiler checks that every argument lands in
    // the right field.
    return new AndroidMviCycleInitialIntentOnResumeSourceModule_ProvideInitialIntentSourceFactory<
        I>(
        module, viewModelStoreOwnerProvider, lifecycleEventRelayProvider, initialIntentProvider);
  }

  /**
   * The LifecycleEventRelay sits between the owner and the intent, and the argument order must
   * match the module method. The result is passed through Preconditions.checkNotNullFromProvides
   * before it is handed back. A new Observable is built from the module on each call.
   */
  public static <I extends MviIntent> Observable<I> provideInitialIntentSource(
      AndroidMviCycleInitialIntentOnResumeSourceModule<I> instance,
      ViewModelStoreOwner viewModelStoreOwner,
      LifecycleEventRelay lifecycleEventRelay,
      I initialIntent) {
    Observable<I> initialIntentSource =
        instance.provideInitialIntentSource(viewModelStoreOwner, lifecycleEventRelay, initialIntent);
    // A null from the module makes this throw NullPointerException rather than return.
    Preconditions.checkNotNullFromProvides(initialIntentSource);
    return initialIntentSource;
  }

  @Override
  public Observable<I> get() {
    // Evaluated left to right: the owner, then the relay, then the intent, each fetched fresh
    // because nothing is cached here.
    return provideInitialIntentSource(
        module,
        viewModelStoreOwnerProvider.get(),
        lifecycleEventRelayProvider.get(),
        initialIntentProvider.get());
  }
}
