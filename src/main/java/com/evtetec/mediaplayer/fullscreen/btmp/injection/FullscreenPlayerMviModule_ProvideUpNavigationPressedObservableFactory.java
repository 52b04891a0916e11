/*
 * Exposes a stream of UpNavigationPressed events, which the module derives from a SystemEventRelay
 * obtained through an injected provider. get() resolves the relay and calls the static
 * provideUpNavigationPressedObservable, where a null Observable from the module is rejected. Each
 * call asks the module again.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.mvi.relay.UpNavigationPressed;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideUpNavigationPressedObservableFactory implements dagger.internal.Factory<Observable<UpNavigationPressed>> {
  private final FullscreenPlayerMviModule module;

  private final Provider<SystemEventRelay> relayProvider;

  public FullscreenPlayerMviModule_ProvideUpNavigationPressedObservableFactory(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<UpNavigationPressed> get() {
    // This only builds the Observable and makes no subscription, so nothing is received until a
    // consumer subscribes.
    return provideUpNavigationPressedObservable(module, relayProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideUpNavigationPressedObservableFactory create(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    return new FullscreenPlayerMviModule_ProvideUpNavigationPressedObservableFactory(module, relayProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static Observable<UpNavigationPressed> provideUpNavigationPressedObservable(
      FullscreenPlayerMviModule instance, SystemEventRelay relay) {
    Observable<UpNavigationPressed> observable = instance.provideUpNavigationPressedObservable(relay);
    // Preconditions.checkNotNullFromProvides is applied to the Observable before it is returned.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
