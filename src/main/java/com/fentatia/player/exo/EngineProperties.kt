/*
 * Holds the playback engine's settings as one value, built from an ExoPlaybackEngine.Builder
 * through fromBuilder. Most fields are copied from the builder unchanged. A few are derived: the
 * starting-bitrate pair is split into two fields, chunkless preparation is read from the stream
 * config, and the Atmos support level is computed from the builder's evaluator.
 */
package com.fentatia.player.exo

import com.fentatia.player.exo.bandwidthmeter.DownloadMonitorConfig
import com.fentatia.player.exo.framework.BufferDurationsConfig
import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelectionConfiguration
import com.fentatia.player.services.capabilitiesprovider.AtmosEvaluator
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.stream.config.StreamConfig
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.trackselection.m

/**
 * Every property is a val except openMeasurementSdkPartnerName, so that name is the only field
 * that can change after construction. Being a data class, it also supports equality and copy.
 */
data class EngineProperties(
    val allowChunklessPreparation: Boolean,
    val enableTunneledVideoPlayback: Boolean,
    val defaultTrackSelectorParameters: m.d_2?,
    val drmSessionManager: DrmSessionManager?,
    val restrictVideoPlaybackResolutionToDeviceDisplaySize: Boolean,
    val maxAudioChannels: Int?,
    val maxResolutionHeight: Int?,
    val maxBitrateKbps: Int?,
    val minResolutionHeight: Int?,
    val minResolutionWidth: Int?,
    val minBitrateKbps: Int?,
    val lowStartupBitrateKbps: Int?,
    val defaultStartupBitrateKbps: Int?,
    val bufferDurationsConfig: BufferDurationsConfig?,
    val useBAMTrackSelectionLogic: Boolean,
    val bamAdaptiveTrackSelectionConfiguration: BamAdaptiveTrackSelectionConfiguration?,
    val downloadMonitorConfig: DownloadMonitorConfig?,
    val drmInfoProvider: DeviceDrmStatus?,
    val seekToCurrentPositionAfterPausing: Boolean,
    val applyPreferredLanguages: Boolean,
    val skipPauseResumeEventsInAdapter: Boolean,
    val streamConfig: StreamConfig,
    val atmosSupportLevel: AtmosSupportLevel,
    var openMeasurementSdkPartnerName: String
) {
    companion object {
        /**
         * The checks run in order, so native support wins over an HDMI device. An evaluator
         * reporting both gives Native, one reporting only an HDMI device gives Passthrough, and
         * one reporting neither gives Unsupported.
         */
        private fun getAtmosSupportLevel(atmosEvaluator: AtmosEvaluator): AtmosSupportLevel {
            return when {
                atmosEvaluator.hasNativeSupport -> AtmosSupportLevel.Native
                atmosEvaluator.hasSupportedHdmiDevice -> AtmosSupportLevel.Passthrough
                else -> AtmosSupportLevel.Unsupported
            }
        }

        /**
         * The pair startingBitratesKbps is split so that first becomes the low startup bitrate and
         * second the default, e.g. (300, 1500) gives low 300 and default 1500; a null pair leaves
         * both null. allowChunklessPreparation always equals the stream config's own flag. The
         * Atmos level is evaluated once here, so later changes in the evaluator do not affect this
         * object.
         */
        fun fromBuilder(builder: ExoPlaybackEngine.Builder) = EngineProperties(
            allowChunklessPreparation = builder.streamConfig.allowChunklessPreparation,
            enableTunneledVideoPlayback = builder.enableTunneledVideoPlayback,
            defaultTrackSelectorParameters = builder.defaultTrackSelectorParameters,
            drmSessionManager = builder.drmSessionManager,
            restrictVideoPlaybackResolutionToDeviceDisplaySize = builder.restrictVideoPlaybackResolutionToDeviceDisplaySize,
            maxAudioChannels = builder.maxAudioChannels,
            maxResolutionHeight = builder.maxResolutionHeight,
            maxBitrateKbps = builder.maxBitrateKbps,
            minResolutionHeight = builder.minResolutionHeight,
            minResolutionWidth = builder.minResolutionWidth,
            minBitrateKbps = builder.minBitrateKbps,
            lowStartupBitrateKbps = builder.startingBitratesKbps?.first,
            defaultStartupBitrateKbps = builder.startingBitratesKbps?.second,
            bufferDurationsConfig = builder.bufferDurationsConfig,
            useBAMTrackSelectionLogic = builder.useBAMTrackSelectionLogic,
            bamAdaptiveTrackSelectionConfiguration = builder.bamAdaptiveTrackSelectionConfiguration,
            downloadMonitorConfig = builder.downloadMonitorConfig,
            drmInfoProvider = builder.drmInfoProvider,
            seekToCurrentPositionAfterPausing = builder.seekToCurrentPositionAfterPausing,
            applyPreferredLanguages = builder.applyPreferredLanguages,
            skipPauseResumeEventsInAdapter = builder.skipPauseResumeEventsInAdapter,
            streamConfig = builder.streamConfig,
            atmosSupportLevel = getAtmosSupportLevel(builder.atmosEvaluator),
            openMeasurementSdkPartnerName = builder.openMeasurementSdkPartnerName
        )
    }
}
