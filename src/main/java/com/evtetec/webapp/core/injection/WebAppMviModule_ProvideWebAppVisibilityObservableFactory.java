/*
 * Provides an Observable of WebAppIntent derived from fragment visibility changes. get() resolves
 * a FragmentVisibilityChangedEvents and a WebAppInstanceSubcomponent and passes both to
 * WebAppMviModule.provideWebAppVisibilityObservable. This binding and the initial intent source
 * both yield Observable<WebAppIntent>, which is why each is created through its own factory rather
 * than by type alone.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.lifecycle.FragmentVisibilityChangedEvents;
import com.evtetec.webapp.core.view.WebAppIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class WebAppMviModule_ProvideWebAppVisibilityObservableFactory implements Factory<Observable<WebAppIntent>> {
  private final WebAppMviModule module;

  /**
   * Source of the visibility events that the module turns into the returned stream.
   */
  private final Provider<FragmentVisibilityChangedEvents> webAppVisibilityEventsProvider;

  private final Provider<WebAppInstanceSubcomponent> subcomponentProvider;

  private WebAppMviModule_ProvideWebAppVisibilityObservableFactory(WebAppMviModule module,
      Provider<FragmentVisibilityChangedEvents> webAppVisibilityEventsProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider) {
    this.module = module;
    this.webAppVisibilityEventsProvider = webAppVisibilityEventsProvider;
    this.subcomponentProvider = subcomponentProvider;
  }

  @Override
  public Observable<WebAppIntent> get() {
    // The events provider is queried before the subcomponent provider because arguments are
    // evaluated left to right; both are queried again and a new module call is made on every
    // get().
    return provideWebAppVisibilityObservable(module, webAppVisibilityEventsProvider.get(), subcomponentProvider.get());
  }

  public static WebAppMviModule_ProvideWebAppVisibilityObservableFactory create(
      WebAppMviModule module,
      Provider<FragmentVisibilityChangedEvents> webAppVisibilityEventsProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider) {
    return new WebAppMviModule_ProvideWebAppVisibilityObservableFactory(module, webAppVisibilityEventsProvider, subcomponentProvider);
  }

  /**
   * Lets a caller with both inputs in hand obtain the stream without the providers; the arguments
   * go to the module in the same order they are received.
   */
  public static Observable<WebAppIntent> provideWebAppVisibilityObservable(WebAppMviModule instance,
      FragmentVisibilityChangedEvents webAppVisibilityEvents,
      WebAppInstanceSubcomponent instanceSubcomponent) {
    Observable<WebAppIntent> observable = instance.provideWebAppVisibilityObservable(webAppVisibilityEvents, instanceSubcomponent);
    // The observable from the module goes through Preconditions.checkNotNullFromProvides before it
    // is returned.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
