/*
 * Supplies a stream of UpNavigationPressed events. Each get() takes a SystemEventRelay from its
 * provider and passes it to FullscreenPlayerMviModule.provideUpNavigationPressedObservable. A null
 * stream is rejected before it reaches the caller.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.mvi.relay.UpNavigationPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideUpNavigationPressedObservableFactory implements Factory<Observable<UpNavigationPressed>> {
  private final FullscreenPlayerMviModule module;

  /**
   * Re-resolved per get(); whether streams share one relay depends on the relay's binding.
   */
  private final Provider<SystemEventRelay> relayProvider;

  public FullscreenPlayerMviModule_ProvideUpNavigationPressedObservableFactory(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<UpNavigationPressed> get() {
    return provideUpNavigationPressedObservable(module, relayProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideUpNavigationPressedObservableFactory create(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    return new FullscreenPlayerMviModule_ProvideUpNavigationPressedObservableFactory(
        module, relayProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#provideUpNavigationPressedObservable(SystemEventRelay)}. */
  public static Observable<UpNavigationPressed> provideUpNavigationPressedObservable(
      FullscreenPlayerMviModule instance, SystemEventRelay relay) {
    // NullPointerException with this message replaces a null return, so subscribers never receive
    // a null Observable.
    return Preconditions.checkNotNull(
        instance.provideUpNavigationPressedObservable(relay),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
