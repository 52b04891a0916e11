/*
 * Dagger factory for SDKExoPlaybackEngine.EngineProvider, which needs four inputs: the
 * Application, a StreamConfigStore, a PlaybackEngineStore and a RoutedAudioDevice. get() resolves
 * all four from their providers and passes them to the module's provideEngineProvider, whose
 * result is null-checked.
 */
package com.evtetec.mediaplayer.player.local.injection;

import android.app.Application;

import com.fentatia.player.PlaybackEngineStore;
import com.fentatia.player.exo.sdk.SDKExoPlaybackEngine;
import com.fentatia.player.services.capabilitiesprovider.RoutedAudioDevice;
import com.fentatia.player.stream.config.StreamConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideEngineProviderFactory implements Factory<SDKExoPlaybackEngine.EngineProvider> {
  private final DisneyMediaPlayerMviModule module;

  /**
   * Each of the four providers is called once per get(); none of their results is held in a field,
   * so a second get() resolves them all again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<StreamConfigStore> streamConfigStoreProvider;

  private final Provider<PlaybackEngineStore> playbackEngineStoreProvider;

  private final Provider<RoutedAudioDevice> routedAudioDeviceProvider;

  /**
   * Only stores references; no provider is resolved during construction, so building the factory
   * does not build any dependency.
   */
  public DisneyMediaPlayerMviModule_ProvideEngineProviderFactory(DisneyMediaPlayerMviModule module,
      Provider<Application> applicationProvider,
      Provider<StreamConfigStore> streamConfigStoreProvider,
      Provider<PlaybackEngineStore> playbackEngineStoreProvider,
      Provider<RoutedAudioDevice> routedAudioDeviceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.streamConfigStoreProvider = streamConfigStoreProvider;
    this.playbackEngineStoreProvider = playbackEngineStoreProvider;
    this.routedAudioDeviceProvider = routedAudioDeviceProvider;
  }

  @Override
  public SDKExoPlaybackEngine.EngineProvider get() {
    // Providers are resolved left to right in argument order, application first and routed audio
    // device last, so if one throws, the ones after it are not called and the module is never
    // reached.
    return provideEngineProvider(module, applicationProvider.get(), streamConfigStoreProvider.get(), playbackEngineStoreProvider.get(), routedAudioDeviceProvider.get());
  }

  /**
   * Returns a new factory with the same five arguments as the constructor.
   */
  public static DisneyMediaPlayerMviModule_ProvideEngineProviderFactory create(
      DisneyMediaPlayerMviModule module, Provider<Application> applicationProvider,
      Provider<StreamConfigStore> streamConfigStoreProvider,
      Provider<PlaybackEngineStore> playbackEngineStoreProvider,
      Provider<RoutedAudioDevice> routedAudioDeviceProvider) {
    return new DisneyMediaPlayerMviModule_ProvideEngineProviderFactory(module, applicationProvider, streamConfigStoreProvider, playbackEngineStoreProvider, routedAudioDeviceProvider);
  }

  /**
   * Callers that already hold the dependencies can use this to skip the providers. The module's
   * value is passed through Preconditions.checkNotNullFromProvides.
   */
  public static SDKExoPlaybackEngine.EngineProvider provideEngineProvider(DisneyMediaPlayerMviModule instance,
      Application application, StreamConfigStore streamConfigStore,
      PlaybackEngineStore playbackEngineStore, RoutedAudioDevice routedAudioDevice) {
    return Preconditions.checkNotNullFromProvides(instance.provideEngineProvider(application, streamConfigStore, playbackEngineStore, routedAudioDevice));
  }
}
