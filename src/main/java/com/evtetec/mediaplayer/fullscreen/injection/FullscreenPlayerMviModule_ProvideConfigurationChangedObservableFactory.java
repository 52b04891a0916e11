/*
 * Supplies the fullscreen player's configuration-changed intent stream to Dagger. Each get() pulls
 * a SystemEventRelay from its provider and passes it to
 * FullscreenPlayerMviModule.provideConfigurationChangedObservable through the static proxy. A
 * module that returns null fails here, at injection time, rather than later when something
 * subscribes.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideConfigurationChangedObservableFactory implements Factory<Observable<FullscreenPlayerIntent>> {
  private final FullscreenPlayerMviModule module;

  /**
   * Resolved again on every get(), so whether the same relay instance is reused depends on how the
   * relay is bound.
   */
  private final Provider<SystemEventRelay> relayProvider;

  public FullscreenPlayerMviModule_ProvideConfigurationChangedObservableFactory(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<FullscreenPlayerIntent> get() {
    return provideConfigurationChangedObservable(module, relayProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideConfigurationChangedObservableFactory create(
      FullscreenPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    return new FullscreenPlayerMviModule_ProvideConfigurationChangedObservableFactory(
        module, relayProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#provideConfigurationChangedObservable(SystemEventRelay)}. */
  public static Observable<FullscreenPlayerIntent> provideConfigurationChangedObservable(
      FullscreenPlayerMviModule instance, SystemEventRelay relay) {
    // checkNotNull throws NullPointerException with this message when the module returns null; any
    // other stream is returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideConfigurationChangedObservable(relay),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
