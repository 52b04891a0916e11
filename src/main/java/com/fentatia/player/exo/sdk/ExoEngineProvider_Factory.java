/*
 * Dagger factory that builds ExoEngineProvider instances from eight dependencies: the Application,
 * DRM status, audio format evaluator, stream config store, bandwidth tracker, AndroidMediaPlugin,
 * audio device format support and media session holder. The constructor and create only keep the
 * providers. get reads every provider and passes the values to newInstance, which calls the
 * ExoEngineProvider constructor directly. Nothing is cached here, so any scoping of the engine
 * provider must come from the graph that wraps this factory.
 */
package com.fentatia.player.exo.sdk;

import android.app.Application;

import com.fentatia.player.media.MediaSessionHolder;
import com.fentatia.player.services.bandwidth.BandwidthTracker;
import com.fentatia.player.services.capabilitiesprovider.AdvanceAudioFormatEvaluator;
import com.fentatia.player.services.capabilitiesprovider.AudioDeviceFormatSupport;
import com.fentatia.player.services.mediadrm.DeviceDrmStatus;
import com.fentatia.player.stream.config.StreamConfigStore;
import com.jalvivik.androidmediaplugin.AndroidMediaPlugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoEngineProvider_Factory implements Factory<ExoEngineProvider> {
    private final Provider<Application> applicationProvider;
    private final Provider<DeviceDrmStatus> deviceDrmStatusProvider;
    private final Provider<AdvanceAudioFormatEvaluator> advanceAudioFormatEvaluatorProvider;
    private final Provider<StreamConfigStore> streamConfigStoreProvider;
    private final Provider<BandwidthTracker> bandwidthTrackerProvider;
    /**
     * Supplies the AndroidMediaPlugin passed as the sixth constructor argument.
     */
    private final Provider<AndroidMediaPlugin> ampProvider;
    private final Provider<AudioDeviceFormatSupport> audioDeviceFormatSupportProvider;
    private final Provider<MediaSessionHolder> mediaSessionHolderProvider;

    /**
     * Only stores the providers; none is called here, so dependencies are resolved lazily at get
     * time.
     */
    public ExoEngineProvider_Factory(Provider<Application> applicationProvider, Provider<DeviceDrmStatus> deviceDrmStatusProvider, Provider<AdvanceAudioFormatEvaluator> advanceAudioFormatEvaluatorProvider, Provider<StreamConfigStore> streamConfigStoreProvider, Provider<BandwidthTracker> bandwidthTrackerProvider, Provider<AndroidMediaPlugin> ampProvider, Provider<AudioDeviceFormatSupport> audioDeviceFormatSupportProvider, Provider<MediaSessionHolder> mediaSessionHolderProvider) {
        this.applicationProvider = applicationProvider;
        this.deviceDrmStatusProvider = deviceDrmStatusProvider;
        this.advanceAudioFormatEvaluatorProvider = advanceAudioFormatEvaluatorProvider;
        this.streamConfigStoreProvider = streamConfigStoreProvider;
        this.bandwidthTrackerProvider = bandwidthTrackerProvider;
        this.ampProvider = ampProvider;
        this.audioDeviceFormatSupportProvider = audioDeviceFormatSupportProvider;
        this.mediaSessionHolderProvider = mediaSessionHolderProvider;
    }

    @Override
    public ExoEngineProvider get() {
        // All eight providers are read in field order on every call, and a new ExoEngineProvider
        // is built each time, so two get calls give two distinct instances unless the caller
        // caches.
        return newInstance(this.applicationProvider.get(), this.deviceDrmStatusProvider.get(), this.advanceAudioFormatEvaluatorProvider.get(), this.streamConfigStoreProvider.get(), this.bandwidthTrackerProvider.get(), this.ampProvider.get(), this.audioDeviceFormatSupportProvider.get(), this.mediaSessionHolderProvider.get());
    }

    /**
     * Static entry point that wraps the same eight providers in a new factory.
     */
    public static ExoEngineProvider_Factory create(Provider<Application> applicationProvider, Provider<DeviceDrmStatus> deviceDrmStatusProvider, Provider<AdvanceAudioFormatEvaluator> advanceAudioFormatEvaluatorProvider, Provider<StreamConfigStore> streamConfigStoreProvider, Provider<BandwidthTracker> bandwidthTrackerProvider, Provider<AndroidMediaPlugin> ampProvider, Provider<AudioDeviceFormatSupport> audioDeviceFormatSupportProvider, Provider<MediaSessionHolder> mediaSessionHolderProvider) {
        return new ExoEngineProvider_Factory(applicationProvider, deviceDrmStatusProvider, advanceAudioFormatEvaluatorProvider, streamConfigStoreProvider, bandwidthTrackerProvider, ampProvider, audioDeviceFormatSupportProvider, mediaSessionHolderProvider);
    }

    /**
     * Bypasses the providers entirely and takes ready values; argument order mirrors the
     * ExoEngineProvider constructor one for one, so adding a dependency means changing this
     * signature, get and the fields together.
     */
    public static ExoEngineProvider newInstance(Application application, DeviceDrmStatus deviceDrmStatus, AdvanceAudioFormatEvaluator advanceAudioFormatEvaluator, StreamConfigStore streamConfigStore, BandwidthTracker bandwidthTracker, AndroidMediaPlugin androidMediaPlugin, AudioDeviceFormatSupport audioDeviceFormatSupport, MediaSessionHolder mediaSessionHolder) {
        return new ExoEngineProvider(application, deviceDrmStatus, advanceAudioFormatEvaluator, streamConfigStore, bandwidthTracker, androidMediaPlugin, audioDeviceFormatSupport, mediaSessionHolder);
    }
}
