/*
 * Injects the shared playback services and turns them into a configured playback engine through
 * ExoEngineBuilder.
 */
package com.fentatia.player.exo.sdk

import android.app.Application
import com.fentatia.player.PlaybackEngine
import com.fentatia.player.media.MediaSessionHolder
import com.fentatia.player.services.bandwidth.BandwidthTracker
import com.fentatia.player.services.capabilitiesprovider.AdvanceAudioFormatEvaluator
import com.fentatia.player.services.capabilitiesprovider.AudioDeviceFormatSupport
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.stream.config.StreamConfigStore
import com.jalvivik.androidmediaplugin.PluginRegistry2
import javax.inject.Inject

/**
 * The properties are mutable vars, so values replaced after injection are used by later getEngine
 * calls.
 */
internal class ExoEngineProvider @Inject constructor(
    var application: Application,
    var deviceDrmStatus: DeviceDrmStatus,
    var advanceAudioFormatEvaluator: AdvanceAudioFormatEvaluator,
    var streamConfigStore: StreamConfigStore,
    var bandwidthTracker: BandwidthTracker,
    var ampProvider: PluginRegistry2,
    var audioDeviceFormatSupport: AudioDeviceFormatSupport,
    var mediaSessionHolder: MediaSessionHolder
) {
    /**
     * Each call creates a new builder and engine; appliedSettings runs on the builder after the
     * injected services are set and before build, and by default it changes nothing.
     */
    fun getEngine(
        appName: String,
        appliedSettings: ExoEngineBuilder.() -> Unit = {}
    ): PlaybackEngine {
        // The fourth argument is passed positionally as null; named and positional arguments can
        // mix here only because it sits in its declared position.
        return ExoEngineBuilder(
            appName = appName,
            application = application,
            streamConfigStore = streamConfigStore,
            null,
            deviceDrmStatus = deviceDrmStatus,
            advanceAudioFormatEvaluator = advanceAudioFormatEvaluator,
            bandwidthTracker = bandwidthTracker,
            audioDeviceFormatSupport = audioDeviceFormatSupport,
            mediaSessionHolder = mediaSessionHolder
        ).apply(appliedSettings).build()
    }
}
