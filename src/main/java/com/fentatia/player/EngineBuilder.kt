package com.fentatia.player

import android.app.Application
import com.fentatia.player.delegates.MediaStuckConfiguration
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.jalvivik.androidmediaplugin.PluginRegistry2
import com.jalnovo.sdk.media.HdrType

/**
 * Base for fluent player setup: every setter returns this builder so calls chain, and most write
 * straight into the StreamConfig from getStreamConfig(), so that method must keep returning the
 * same instance or earlier settings are lost.
 */
abstract class EngineBuilder<VP : VideoPlayer>(
    val appName: String,
    /**
     * The application context.
     */
    val application: Application,
    val streamConfigStore: StreamConfigStore,
    ampProvider: PluginRegistry2?,
    /**
     * The time at which player initialization started.
     */
    val initializePlayerStartTime: Long = System.currentTimeMillis()
) {

    /**
     * The provider passed to the constructor, or null if none was given.
     */
    val ampProvider: PluginRegistry2? = ampProvider

    /**
     * These mirror values also written to StreamConfig by their setters, so a subclass can see
     * which limits were set explicitly; null means the setter was never called.
     */
    var minBitrateKbps: Int? = null
    var maxBitrateKbps: Int? = null
    var minResolutionHeight: Int? = null
    var maxResolutionHeight: Int? = null
    var minResolutionWidth: Int? = null
    var startingBitratesKbps: Pair<Int, Int>? = null
    /**
     * Set only through setStartingBitrate, which resets it to false unless useBitrateEstimator is
     * passed.
     */
    var useBestMatchingBitrateEstimate = false
    var maxAudioChannels: Int? = null

    /**
     * Whether tunneled video playback is enabled.
     */
    var enableTunneledVideoPlayback = false

    /**
     * Empty until setOpenMeasurementSdkPartnerName is called; only that setter may change it.
     */
    var openMeasurementSdkPartnerName: String = ""
        private set

    /**
     * @return an instance of [VP]
     */
    abstract fun buildVideoPlayer(): VP

    /**
     * Builds the engine from the settings gathered on this builder; implementations decide whether
     * to call buildVideoPlayer.
     */
    abstract fun build(): PlaybackEngine

    /**
     * @return an instance of [StreamConfig]
     */
    abstract fun getStreamConfig(): StreamConfig

    /**
     * Allows Atmos content to be requested.
     *
     * @param allowAtmos Whether or not we can play back Atmos content
     * @param forceAtmosFormatHandled Whether to force application of ATMOS_FORMAT_HANDLED
     */
    fun setAllowAtmos(allowAtmos: Boolean, forceAtmosFormatHandled: Boolean = false): EngineBuilder<VP> = apply {
        // Both flags are written together, so calling with only allowAtmos resets
        // forceAtmosFormatHandled to false.
        getStreamConfig().apply {
            this.allowAtmos = allowAtmos
            this.forceAtmosFormatHandled = forceAtmosFormatHandled
        }
    }

    /**
     * Allow DTS:X audio to be requested.
     *
     * @param allowDtsX whether to allow this codec
     */
    fun setAllowDtsX(allowDtsX: Boolean): EngineBuilder<VP> = apply {
        getStreamConfig().allowDtsX = allowDtsX
    }

    /**
     * Allow certain types of HDR to be requested by passing in 0 or more HdrType.
     * HDR10+ is always disallowed.
     *
     * @param types a list of various HDR types to allow.
     */
    fun setAllowedHdrTypes(types: List<HdrType>): EngineBuilder<VP> = apply {
        getStreamConfig().apply {
            allowHDR = types.contains(HdrType.HDR10)
            allowDolbyVision = types.contains(HdrType.DOLBY_VISION)
            // Forced off whatever the list holds, so passing HdrType.HDR10_PLUS has no effect; an
            // empty list turns off HDR10 and Dolby Vision as well.
            allowHDR10Plus = false
        }
    }

    /**
     * @param enabledConstraint If true will enable the constraint of audio channel count for mobile devices
     */
    fun setConstrainAudioChannelCountToMobileDeviceCapabilities(enabledConstraint: Boolean) =
        apply { getStreamConfig().constrainAudioChannelCountToMobileDeviceCapabilities = enabledConstraint }

    /**
     * @param awaitUserInteraction Whether or not we should await user interaction after onStop in order to resume playback
     */
    fun setDefaultOnStopBehaviour(awaitUserInteraction: Boolean?) =
        apply { getStreamConfig().awaitUserInteractionAfterOnStop = awaitUserInteraction }

    /**
     * Configure whether or not the player should determine the routed audio device.
     */
    fun setDetermineRoutedAudioDevice(determineRoutedAudioDevice: Boolean) =
        apply { getStreamConfig().determineRoutedAudioDevice = determineRoutedAudioDevice }

    /**
     * Allows spatialization to be manually disabled.
     *
     * @param disable whether or not to disable spatialization.
     */
    fun setDisableSpatialization(disable: Boolean) =
        this.apply { getStreamConfig().disableSpatialization = disable }

    /**
     * Allows retrying due to HDCP failure or decoder failure.
     *
     * @param HDCPFailureRetryLimit If not null - how many times an HDCP failure will be retried.
     * @param revertPlaybackQualityRestrictionsDelayMs If not null - The delay (in ms) to wait before reverting playback quality restrictions.
     * @param decoderFailureRetryLimit If not null - how many times a decoder failure will be retried.
     * @param decoderFailureRetryDelayMs If not null - the delay between retries for decoder failures.
     * @param sessionRestartTimeoutRetryLimit If not null - how many times a live session restart due to playback session timeout will be retried
     */
    fun setEnableRetry(
        HDCPFailureRetryLimit: Int?,
        revertPlaybackQualityRestrictionsDelayMs: Long?,
        decoderFailureRetryLimit: Int?,
        decoderFailureRetryDelayMs: Long?,
        sessionRestartTimeoutRetryLimit: Int?
    ) = apply {
        // Each value is written only when not null, so passing null keeps whatever the config
        // already holds rather than clearing it.
        HDCPFailureRetryLimit?.let { getStreamConfig().HDCPFailureRetryLimit = it }
        decoderFailureRetryLimit?.let { getStreamConfig().decoderFailureRetryLimit = it }
        decoderFailureRetryDelayMs?.let { getStreamConfig().decoderRetryDelayMs = it }
        revertPlaybackQualityRestrictionsDelayMs?.let {
            getStreamConfig().revertPlaybackQualityRestrictionsDelayMs = it
        }
        sessionRestartTimeoutRetryLimit?.let {
            getStreamConfig().sessionRestartTimeoutRetryLimit = it
        }
    }

    /**
     * @param excessiveBufferingTimeoutS The time (in secs.) allowed in buffering before it is considered a failure.
     */
    fun setExcessiveBufferingTimeoutS(excessiveBufferingTimeoutS: Int) =
        apply { getStreamConfig().excessiveBufferingTimeoutS = excessiveBufferingTimeoutS }

    /**
     * Sets the stream config values for
     * [StreamConfig.getLiveTailEdgeThresholdMs] and
     * [StreamConfig.getLiveTailEdgeWarningResetThresholdMs]
     *
     * @param liveTailEdgeThresholdMs                If not null - Time in milliseconds from live tail edge in the manifest
     *  to ensure the playhead does not go beyond.
     *
     * @param liveTailEdgeWarningResetThresholdMs    If not null - Time in milliseconds from live tail edge in the manifest
     *  to reset the live tail edge warning.
     */
    fun setLiveTailEdgeThresholds(
        liveTailEdgeThresholdMs: Long?,
        liveTailEdgeWarningResetThresholdMs: Long?
    ) = apply {
        // Null leaves the existing threshold untouched, so either threshold can be changed alone.
        liveTailEdgeThresholdMs?.let {
            getStreamConfig().liveTailEdgeThresholdMs = it
        }
        liveTailEdgeWarningResetThresholdMs?.let {
            getStreamConfig().liveTailEdgeWarningResetThresholdMs = it
        }
    }

    /**
     * Sets stream config for [StreamConfig.getCloseToLiveEdgeThresholdMs] and [StreamConfig.getLiveEdgeThresholdMs]
     *
     * @param closeToLiveEdgeThresholdMs    If not null - change the threshold for close to live edge
     * @param liveEdgeThresholdMs           If not null - change the threshold for live edge
     */
    fun setLiveTimeThresholdsMs(closeToLiveEdgeThresholdMs: Long?, liveEdgeThresholdMs: Long?) = apply {
        // Null leaves the existing threshold untouched, so either threshold can be changed alone.
        closeToLiveEdgeThresholdMs?.let {
            getStreamConfig().closeToLiveEdgeThresholdMs = it
        }
        liveEdgeThresholdMs?.let {
            getStreamConfig().liveEdgeThresholdMs = it
        }
    }

    /**
     * Set the maximum frame rate allowed.
     *
     * @param maxVideoFrameRate the maximum video frame rate
     */
    fun setMaxVideoFrameRate(maxVideoFrameRate: Int): EngineBuilder<VP> = apply {
        getStreamConfig().maxVideoFrameRate = maxVideoFrameRate
    }

    /**
     * To configure the media stuck detections.
     *
     * @param mediaStuckConfiguration the configuration
     */
    fun setMediaStuckConfiguration(mediaStuckConfiguration: MediaStuckConfiguration): EngineBuilder<VP> =
        apply {
            // Every media stuck field is overwritten from the given configuration; there is no
            // partial update.
            getStreamConfig().apply {
                mediaStuckErrorEnabled = mediaStuckConfiguration.enabled
                mediaStuckCheckFrequencyMs = mediaStuckConfiguration.mediaStuckCheckFrequencyMs
                mediaStuckFailedCheckBeforeError = mediaStuckConfiguration.mediaStuckFailedCheckBeforeError
                mediaStuckErrorConsiderVideoBuffer = mediaStuckConfiguration.considerVideoBuffer
                mediaStuckErrorConsiderAudioBuffer = mediaStuckConfiguration.considerAudioBuffer
                mediaStuckErrorConsiderTimeline = mediaStuckConfiguration.considerTimeline
            }
        }

    /**
     * Allows to configure the Open Measurement SDK partner name.
     *
     * @param partnerName the partner name to use.
     */
    fun setOpenMeasurementSdkPartnerName(partnerName: String) = apply { openMeasurementSdkPartnerName = partnerName }

    /**
     * Allows to enable/disable the Open Measurement SDK.
     *
     * @param enabled whether the Open Measurement SDK is enabled.
     */
    fun setOpenMeasurementSdkEnabled(enabled: Boolean) = apply { getStreamConfig().openMeasurementSdkEnabled = enabled }

    /**
     * Choose the low and default starting bitrates, and whether to use the best matching bitrate estimate.
     */
    fun setStartingBitrate(lowStartupKbps: Int, defaultStartupKbps: Int, useBitrateEstimator: Boolean = false) = apply {
        // Stored only on this builder, not in StreamConfig; subclasses must read
        // startingBitratesKbps themselves. Example: setStartingBitrate(800, 3000) gives first =
        // 800 (low) and second = 3000 (default).
        this.startingBitratesKbps = lowStartupKbps to defaultStartupKbps
        this.useBestMatchingBitrateEstimate = useBitrateEstimator
    }

    fun setEnableTunneledVideoPlayback(enableTunneledVideoPlayback: Boolean) = apply {
        this.enableTunneledVideoPlayback = enableTunneledVideoPlayback
        // Kept both here and in StreamConfig; reads the field just assigned so the two always
        // match.
        getStreamConfig().enableTunneledVideoPlayback = this.enableTunneledVideoPlayback
    }

    fun setMaxAudioChannels(maxAudioChannels: Int?) = apply {
        this.maxAudioChannels = maxAudioChannels

        // A null clears the builder field but leaves the StreamConfig channel limit as it was, so
        // the two can then disagree.
        maxAudioChannels?.let {
            getStreamConfig().maxAllowedChannelCount = it
        }
    }

    /**
     * Setting these directly on the public vars skips StreamConfig; use the setters to keep both
     * in step.
     */
    fun setMaxBitrateKbps(maxBitrateKbps: Int) = apply {
        this.maxBitrateKbps = maxBitrateKbps
        getStreamConfig().maximumBitrateKbps = maxBitrateKbps
    }

    fun setMaxResolutionHeight(maxResolutionHeight: Int) = apply {
        this.maxResolutionHeight = maxResolutionHeight
        getStreamConfig().maxResolutionHeight = maxResolutionHeight
    }

    fun setMinBitrateKbps(minBitrateKbps: Int) = apply {
        this.minBitrateKbps = minBitrateKbps
        getStreamConfig().minBitrateKbps = minBitrateKbps
    }

    fun setMinResolutionHeight(minResolutionHeight: Int) = apply {
        this.minResolutionHeight = minResolutionHeight
        getStreamConfig().minResolutionHeight = minResolutionHeight
    }

    fun setMinResolutionWidth(minResolutionWidth: Int) = apply {
        this.minResolutionWidth = minResolutionWidth
        getStreamConfig().minResolutionWidth = minResolutionWidth
    }
}
