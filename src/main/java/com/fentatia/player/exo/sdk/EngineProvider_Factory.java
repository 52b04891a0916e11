/*
 * Constructs EngineProvider instances from eight dependencies supplied through javax.inject
 * Providers. The constructor or create() captures the providers once. Each get() then asks every
 * provider for a value and passes the eight values to newInstance, which calls the EngineProvider
 * constructor, so every get() builds a new engine provider. newInstance can also be called
 * directly with objects already built, skipping the providers. Unlike the capabilities and config
 * factories in this package tree, nothing here is wrapped in Lazy, so all eight dependencies are
 * resolved before construction.
 */
package com.fentatia.player.exo.sdk;

import android.app.Application;

import com.fentatia.player.exo.media.MediaSessionHolder;
import com.fentatia.player.services.bandwidth.BandwidthTracker;
import com.fentatia.player.services.capabilitiesprovider.AtmosEvaluator;
import com.fentatia.player.services.capabilitiesprovider.RoutedAudioDevice;
import com.fentatia.player.services.mediadrm.DeviceDrmStatus;
import com.fentatia.player.stream.config.StreamConfigStore;
import com.jalvivik.androidmediaplugin.AndroidMediaPlugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngineProvider_Factory implements Factory<EngineProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceDrmStatus> deviceDrmStatusProvider;

  private final Provider<AtmosEvaluator> atmosEvaluatorProvider;

  private final Provider<StreamConfigStore> streamConfigStoreProvider;

  private final Provider<BandwidthTracker> bandwidthTrackerProvider;

  private final Provider<AndroidMediaPlugin> ampProvider;

  private final Provider<RoutedAudioDevice> routedAudioDeviceProvider;

  private final Provider<MediaSessionHolder> mediaSessionHolderProvider;

  /**
   * None of the providers is called here, so building the factory creates no dependency, and a
   * null provider surfaces as a NullPointerException only when get() runs.
   */
  public EngineProvider_Factory(Provider<Application> applicationProvider,
      Provider<DeviceDrmStatus> deviceDrmStatusProvider,
      Provider<AtmosEvaluator> atmosEvaluatorProvider,
      Provider<StreamConfigStore> streamConfigStoreProvider,
      Provider<BandwidthTracker> bandwidthTrackerProvider, Provider<AndroidMediaPlugin> ampProvider,
      Provider<RoutedAudioDevice> routedAudioDeviceProvider,
      Provider<MediaSessionHolder> mediaSessionHolderProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceDrmStatusProvider = deviceDrmStatusProvider;
    this.atmosEvaluatorProvider = atmosEvaluatorProvider;
    this.streamConfigStoreProvider = streamConfigStoreProvider;
    this.bandwidthTrackerProvider = bandwidthTrackerProvider;
    this.ampProvider = ampProvider;
    this.routedAudioDeviceProvider = routedAudioDeviceProvider;
    this.mediaSessionHolderProvider = mediaSessionHolderProvider;
  }

  @Override
  public EngineProvider get() {
    // Java evaluates the arguments left to right, so the providers are asked in parameter order,
    // from Application to MediaSessionHolder; if one throws, the later ones are not asked and no
    // EngineProvider is built.
    return newInstance(applicationProvider.get(), deviceDrmStatusProvider.get(),
        atmosEvaluatorProvider.get(), streamConfigStoreProvider.get(), bandwidthTrackerProvider.get(),
        ampProvider.get(), routedAudioDeviceProvider.get(), mediaSessionHolderProvider.get());
  }

  public static EngineProvider_Factory create(Provider<Application> applicationProvider,
      Provider<DeviceDrmStatus> deviceDrmStatusProvider,
      Provider<AtmosEvaluator> atmosEvaluatorProvider,
      Provider<StreamConfigStore> streamConfigStoreProvider,
      Provider<BandwidthTracker> bandwidthTrackerProvider, Provider<AndroidMediaPlugin> ampProvider,
      Provider<RoutedAudioDevice> routedAudioDeviceProvider,
      Provider<MediaSessionHolder> mediaSessionHolderProvider) {
    return new EngineProvider_Factory(applicationProvider, deviceDrmStatusProvider, atmosEvaluatorProvider, streamConfigStoreProvider, bandwidthTrackerProvider, ampProvider, routedAudioDeviceProvider, mediaSessionHolderProvider);
  }

  /**
   * Passes the values through unchanged, checking none of them, in the exact order the
   * EngineProvider constructor declares.
   */
  public static EngineProvider newInstance(Application application,
      DeviceDrmStatus deviceDrmStatus, AtmosEvaluator atmosEvaluator,
      StreamConfigStore streamConfigStore, BandwidthTracker bandwidthTracker, AndroidMediaPlugin amp,
      RoutedAudioDevice routedAudioDevice, MediaSessionHolder mediaSessionHolder) {
    return new EngineProvider(application, deviceDrmStatus, atmosEvaluator, streamConfigStore, bandwidthTracker, amp, routedAudioDevice, mediaSessionHolder);
  }
}
