/*
 * Produces the Observable of WebAppIntent that starts the intent stream. get() resolves a
 * ViewModelStoreOwner and the initial WebAppIntent from their providers, then passes both to
 * WebAppMviModule.provideInitialIntentSource. The initial intent itself comes from whatever
 * binding backs initialIntentProvider, so this factory depends on that binding being present in
 * the same graph.
 */
package com.evtetec.webapp.core.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.webapp.core.view.WebAppIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

/**
 * Dagger factory for the observable that emits the initial intent, tied to a ViewModelStoreOwner taken from its
 * provider.
 */
public final class WebAppMviModule_ProvideInitialIntentSourceFactory implements Factory<Observable<WebAppIntent>> {
  private final WebAppMviModule module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<WebAppIntent> initialIntentProvider;

  private WebAppMviModule_ProvideInitialIntentSourceFactory(WebAppMviModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<WebAppIntent> initialIntentProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.initialIntentProvider = initialIntentProvider;
  }

  @Override
  public Observable<WebAppIntent> get() {
    // The owner provider is queried first and the intent provider second, because arguments are
    // evaluated left to right; both are queried again on every call, and no observable is stored
    // between calls.
    return provideInitialIntentSource(module, viewModelStoreOwnerProvider.get(), initialIntentProvider.get());
  }

  public static WebAppMviModule_ProvideInitialIntentSourceFactory create(WebAppMviModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<WebAppIntent> initialIntentProvider) {
    return new WebAppMviModule_ProvideInitialIntentSourceFactory(module, viewModelStoreOwnerProvider, initialIntentProvider);
  }

  /**
   * The static form lets a caller build the stream directly from an owner and an intent it already
   * holds, bypassing both providers.
   */
  public static Observable<WebAppIntent> provideInitialIntentSource(WebAppMviModule instance,
      ViewModelStoreOwner viewModelStoreOwner, WebAppIntent initialIntent) {
    Observable<WebAppIntent> observable = instance.provideInitialIntentSource(viewModelStoreOwner, initialIntent);
    // A null observable from the module makes this throw NullPointerException, so the method never
    // returns null.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
