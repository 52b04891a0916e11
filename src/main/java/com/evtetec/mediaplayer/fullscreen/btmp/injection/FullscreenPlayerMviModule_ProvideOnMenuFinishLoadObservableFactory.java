/*
 * Exposes a stream of OnMenuFinishLoad events, which the module derives from a SystemEventRelay
 * supplied by an injected provider. get() resolves the relay and goes through the static
 * provideOnMenuFinishLoadObservable, which rejects a null Observable. The module is called afresh
 * each time, so whether callers share one stream depends on what the module returns.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mvi.relay.OnMenuFinishLoad;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideOnMenuFinishLoadObservableFactory implements dagger.internal.Factory<Observable<OnMenuFinishLoad>> {
  private final FullscreenPlayerMviModule module;

  private final Provider<SystemEventRelay> relayProvider;

  public FullscreenPlayerMviModule_ProvideOnMenuFinishLoadObservableFactory(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<OnMenuFinishLoad> get() {
    // The factory only returns the Observable and subscribes to nothing, so events reach a
    // consumer only once it subscribes.
    return provideOnMenuFinishLoadObservable(module, relayProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideOnMenuFinishLoadObservableFactory create(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    return new FullscreenPlayerMviModule_ProvideOnMenuFinishLoadObservableFactory(module, relayProvider);
  }

  /**
   * Static entry point that delegates to the module and passes the Observable through
   * Preconditions.checkNotNullFromProvides.
   */
  public static Observable<OnMenuFinishLoad> provideOnMenuFinishLoadObservable(
      FullscreenPlayerMviModule instance, SystemEventRelay relay) {
    Observable<OnMenuFinishLoad> observable = instance.provideOnMenuFinishLoadObservable(relay);
    // Preconditions.checkNotNullFromProvides is applied to the Observable before it is returned.
    // The return value is the same reference.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
