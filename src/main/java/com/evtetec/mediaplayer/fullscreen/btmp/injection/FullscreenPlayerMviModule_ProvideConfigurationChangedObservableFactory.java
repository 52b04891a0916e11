package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Factory for the stream of configuration-changed intents, built from the shared SystemEventRelay.
 */
public final class FullscreenPlayerMviModule_ProvideConfigurationChangedObservableFactory implements dagger.internal.Factory<Observable<FullscreenPlayerIntent>> {
  private final FullscreenPlayerMviModule module;

  private final Provider<SystemEventRelay> relayProvider;

  public FullscreenPlayerMviModule_ProvideConfigurationChangedObservableFactory(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<FullscreenPlayerIntent> get() {
    // The relay comes from its provider on each get(). The Observable returned is whatever the
    // module builds over that relay.
    return provideConfigurationChangedObservable(module, relayProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideConfigurationChangedObservableFactory create(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    return new FullscreenPlayerMviModule_ProvideConfigurationChangedObservableFactory(module, relayProvider);
  }

  /**
   * Static entry point that delegates to the module and passes the result through
   * Preconditions.checkNotNullFromProvides before returning it.
   */
  public static Observable<FullscreenPlayerIntent> provideConfigurationChangedObservable(
      FullscreenPlayerMviModule instance, SystemEventRelay relay) {
    Observable<FullscreenPlayerIntent> observable = instance.provideConfigurationChangedObservable(relay);
    // The module's result is handed to Preconditions.checkNotNullFromProvides before it is
    // returned. Callers receive the same reference either way.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
