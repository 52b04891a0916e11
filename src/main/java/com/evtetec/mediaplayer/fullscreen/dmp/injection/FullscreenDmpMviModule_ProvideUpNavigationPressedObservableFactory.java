/*
 * Supplies the stream of up-navigation presses. get() resolves a SystemEventRelay, and the module
 * derives an Observable of UpNavigationPressed from it. create() builds the factory around a
 * module and a relay provider. provideUpNavigationPressedObservable serves callers that already
 * have the relay.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.mvi.relay.UpNavigationPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class FullscreenDmpMviModule_ProvideUpNavigationPressedObservableFactory implements Factory<Observable<UpNavigationPressed>> {
  private final FullscreenDmpMviModule module;

  /**
   * Kept as a provider rather than a relay, so the relay is looked up only when get() runs, not
   * when the factory is built.
   */
  private final Provider<SystemEventRelay> relayProvider;

  private FullscreenDmpMviModule_ProvideUpNavigationPressedObservableFactory(
      FullscreenDmpMviModule module, Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<UpNavigationPressed> get() {
    // Each call asks the module again, so two calls may return different Observable instances
    // unless the module or the relay makes them the same.
    return provideUpNavigationPressedObservable(module, relayProvider.get());
  }

  public static FullscreenDmpMviModule_ProvideUpNavigationPressedObservableFactory create(
      FullscreenDmpMviModule module, Provider<SystemEventRelay> relayProvider) {
    return new FullscreenDmpMviModule_ProvideUpNavigationPressedObservableFactory(module, relayProvider);
  }

  public static Observable<UpNavigationPressed> provideUpNavigationPressedObservable(
      FullscreenDmpMviModule module, SystemEventRelay relay) {
    // Every returned Observable passes through Preconditions.checkNotNullFromProvides first. Only
    // the module's own result is returned; nothing else can be.
    Observable<UpNavigationPressed> observable = module.provideUpNavigationPressedObservable(relay);
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
