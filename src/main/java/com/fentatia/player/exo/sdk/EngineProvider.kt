/*
 * Builds playback engines from injected services for DRM status, Atmos evaluation, stream config,
 * bandwidth, audio routing and the media session, so callers supply only an app name and optional
 * builder settings. Each getEngine call creates a fresh EngineBuilder, applies the caller's
 * settings lambda to it, then calls build.
 */
package com.fentatia.player.exo.sdk

import android.app.Application
import com.fentatia.player.PlaybackEngine
import com.fentatia.player.exo.media.MediaSessionHolder
import com.fentatia.player.services.bandwidth.BandwidthTracker
import com.fentatia.player.services.capabilitiesprovider.AtmosEvaluator
import com.fentatia.player.services.capabilitiesprovider.RoutedAudioDevice
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.stream.config.StreamConfigStore
import com.jalvivik.androidmediaplugin.a_2
import javax.inject.Inject

/**
 * Provides access to create a [PlaybackEngine] with a given app name.
 */
class EngineProvider @Inject constructor(
    var application: Application,
    var deviceDrmStatus: DeviceDrmStatus,
    var atmosEvaluator: AtmosEvaluator,
    var streamConfigStore: StreamConfigStore,
    var bandwidthTracker: BandwidthTracker,
    var ampProvider: a_2,
    var routedAudioDevice: RoutedAudioDevice,
    var mediaSessionHolder: MediaSessionHolder
) {

    /**
     * Builds a [PlaybackEngine] with the given [appName]
     *
     * @param appliedSettings optional [EngineBuilder] applier for customizing the Playback Engine.
     */
    fun getEngine(appName: String, appliedSettings: EngineBuilder.() -> Unit = {}): PlaybackEngine {
        // The settings lambda runs after the builder has received every injected service and
        // before build, so whatever it changes on the builder is in place when the engine is
        // built. The default empty lambda leaves the builder as constructed.
        return EngineBuilder(
            appName,
            application,
            deviceDrmStatus,
            atmosEvaluator,
            streamConfigStore,
            bandwidthTracker,
            ampProvider,
            routedAudioDevice,
            mediaSessionHolder
        ).apply(appliedSettings).build()
    }
}
