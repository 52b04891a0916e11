/*
 * Dagger factory that builds an Observable of FullscreenDmpIntent from a SystemEventRelay via
 * FullscreenDmpMviModule.provideConfigurationChangedObservable. On each get, the relay is resolved
 * from relayProvider and the module is asked for a new Observable; the factory itself holds no
 * instance between calls.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class FullscreenDmpMviModule_ProvideConfigurationChangedObservableFactory implements Factory<Observable<FullscreenDmpIntent>> {
  private final FullscreenDmpMviModule module;

  private final Provider<SystemEventRelay> relayProvider;

  private FullscreenDmpMviModule_ProvideConfigurationChangedObservableFactory(
      FullscreenDmpMviModule module, Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<FullscreenDmpIntent> get() {
    // Whether repeated calls share one relay depends on how relayProvider is scoped, not on this
    // factory.
    return provideConfigurationChangedObservable(module, relayProvider.get());
  }

  public static FullscreenDmpMviModule_ProvideConfigurationChangedObservableFactory create(
      FullscreenDmpMviModule module, Provider<SystemEventRelay> relayProvider) {
    return new FullscreenDmpMviModule_ProvideConfigurationChangedObservableFactory(module, relayProvider);
  }

  public static Observable<FullscreenDmpIntent> provideConfigurationChangedObservable(
      FullscreenDmpMviModule instance, SystemEventRelay relay) {
    Observable<FullscreenDmpIntent> observable = instance.provideConfigurationChangedObservable(relay);
    // A null Observable from the module is turned into a NullPointerException here.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
