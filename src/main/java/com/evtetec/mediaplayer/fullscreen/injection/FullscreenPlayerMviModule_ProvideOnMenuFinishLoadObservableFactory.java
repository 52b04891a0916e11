/*
 * Supplies a stream of OnMenuFinishLoad events to Dagger. Each get() takes a SystemEventRelay from
 * its provider and lets FullscreenPlayerMviModule.provideOnMenuFinishLoadObservable derive the
 * stream from it. The static proxy rejects a null stream.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mvi.relay.OnMenuFinishLoad;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideOnMenuFinishLoadObservableFactory implements Factory<Observable<OnMenuFinishLoad>> {
  private final FullscreenPlayerMviModule module;

  /**
   * Asked for a relay on every get(); sharing one relay across streams depends on the relay's
   * binding, not on this factory.
   */
  private final Provider<SystemEventRelay> relayProvider;

  public FullscreenPlayerMviModule_ProvideOnMenuFinishLoadObservableFactory(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<OnMenuFinishLoad> get() {
    return provideOnMenuFinishLoadObservable(module, relayProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideOnMenuFinishLoadObservableFactory create(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    return new FullscreenPlayerMviModule_ProvideOnMenuFinishLoadObservableFactory(
        module, relayProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#provideOnMenuFinishLoadObservable(SystemEventRelay)}. */
  public static Observable<OnMenuFinishLoad> provideOnMenuFinishLoadObservable(
      FullscreenPlayerMviModule instance, SystemEventRelay relay) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null Observable.
    return Preconditions.checkNotNull(
        instance.provideOnMenuFinishLoadObservable(relay),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
