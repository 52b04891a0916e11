/*
 * Supplies an Observable of DmpIntent built by DmpMviModule.provideInitialIntentSource from a
 * ViewModelStoreOwner and a starting DmpIntent. get resolves the owner first and then the intent,
 * and forwards both to the static method, which rejects a null observable. No instance is kept, so
 * each get call asks the module for an Observable again.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mediaplayer.player.dmp.view.DmpIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class DmpMviModule_ProvideInitialIntentSourceFactory
    implements Factory<Observable<DmpIntent>> {
  private final DmpMviModule module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  /**
   * Yields the starting DmpIntent that is handed to the module as its second argument.
   */
  private final Provider<DmpIntent> initialIntentProvider;

  private DmpMviModule_ProvideInitialIntentSourceFactory(DmpMviModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<DmpIntent> initialIntentProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.initialIntentProvider = initialIntentProvider;
  }

  @Override
  public Observable<DmpIntent> get() {
    // The initial intent is resolved when the observable is requested from this factory, not later
    // when something subscribes to it.
    return provideInitialIntentSource(
        module, viewModelStoreOwnerProvider.get(), initialIntentProvider.get());
  }

  public static DmpMviModule_ProvideInitialIntentSourceFactory create(DmpMviModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<DmpIntent> initialIntentProvider) {
    return new DmpMviModule_ProvideInitialIntentSourceFactory(
        module, viewModelStoreOwnerProvider, initialIntentProvider);
  }

  public static Observable<DmpIntent> provideInitialIntentSource(DmpMviModule instance,
      ViewModelStoreOwner viewModelStoreOwner, DmpIntent initialIntent) {
    // Only the Observable reference is checked for null. What it emits is entirely up to the
    // module method.
    Observable<DmpIntent> observable =
        instance.provideInitialIntentSource(viewModelStoreOwner, initialIntent);
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
