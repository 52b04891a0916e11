/*
 * Gathers the player engine's settings into one data class value: flags for preparation, tunneling
 * and track selection, nullable bitrate, resolution and channel bounds, and a stream
 * configuration. Atmos support is supplied as a function, so its answer is computed each time it
 * is called.
 */
package com.fentatia.player

import androidx.media3.common.TrackSelectionParameters
import com.fentatia.player.stream.config.StreamConfig

/**
 * The data class supplies equals, hashCode and copy, and the two var fields can change after
 * construction, which also changes equality. The atmosSupportLevel lambda is compared by
 * reference.
 */
data class EngineProperties(
    val allowChunklessPreparation: Boolean,
    val enableTunneledVideoPlayback: Boolean,
    val defaultTrackSelectorParameters: TrackSelectionParameters?,
    val restrictVideoPlaybackResolutionToDeviceDisplaySize: Boolean,
    val maxAudioChannels: Int?,
    val maxResolutionHeight: Int?,
    val maxBitrateKbps: Int?,
    val minResolutionHeight: Int?,
    val minResolutionWidth: Int?,
    val minBitrateKbps: Int?,
    val lowStartupBitrateKbps: Int?,
    val defaultStartupBitrateKbps: Int?,
    val useBAMTrackSelectionLogic: Boolean,
    val bamAdaptiveTrackSelectionConfiguration: BamAdaptiveTrackSelectionConfiguration?,
    val seekToCurrentPositionAfterPausing: Boolean,
    val applyPreferredLanguages: Boolean,
    val skipPauseResumeEventsInAdapter: Boolean,
    val streamConfig: StreamConfig,
    val atmosSupportLevel: () -> AtmosSupportLevel,
    var openMeasurementSdkPartnerName: String,
    var bandwidthEstimatorState: String
)
