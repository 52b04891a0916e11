/*
 * Supplies an RxJava Observable of WebAppIntent, named for application lifecycle events, by
 * passing WebAppCoreDependencies to WebAppMviModule.provideApplicationLifecycleObservable. get()
 * resolves the dependencies and forwards to the static helper, which rejects a null stream.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.view.WebAppIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class WebAppMviModule_ProvideApplicationLifecycleObservableFactory implements Factory<Observable<WebAppIntent>> {
  private final WebAppMviModule module;

  private final Provider<WebAppCoreDependencies> dependenciesProvider;

  private WebAppMviModule_ProvideApplicationLifecycleObservableFactory(WebAppMviModule module,
      Provider<WebAppCoreDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public Observable<WebAppIntent> get() {
    // Each get() calls the module again. This class does not keep the Observable it returned
    // before.
    return provideApplicationLifecycleObservable(module, dependenciesProvider.get());
  }

  public static WebAppMviModule_ProvideApplicationLifecycleObservableFactory create(
      WebAppMviModule module, Provider<WebAppCoreDependencies> dependenciesProvider) {
    return new WebAppMviModule_ProvideApplicationLifecycleObservableFactory(module, dependenciesProvider);
  }

  /**
   * Only the reference is checked, so an Observable that never emits is still accepted.
   */
  public static Observable<WebAppIntent> provideApplicationLifecycleObservable(
      WebAppMviModule instance, WebAppCoreDependencies dependencies) {
    Observable<WebAppIntent> observable = instance.provideApplicationLifecycleObservable(dependencies);
    // The stream passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
