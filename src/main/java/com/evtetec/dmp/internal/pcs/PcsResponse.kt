/*
 * Holds the parsed configuration response as an immutable data class in which every property has a
 * default, so PcsResponse() alone gives a complete fallback configuration. The companion object
 * supplies those defaults. The linear, event, VOD and general playback configs all start from the
 * same scenario string, with their remaining arguments null.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion

/**
 * Because this is a data class, copy() can override single properties while every other property
 * keeps its current value.
 */
public data class PcsResponse(
    val maxSlideDuration: SlideDuration = DEFAULT_SLIDE_DURATION,
    val maxSlideDurationMultiView: SlideDuration = DEFAULT_SLIDE_DURATION,
    val slugDuration: SlugDuration = DEFAULT_SLUG_DURATION,
    val playback: PlaybackConfig = DEFAULT_PLAYBACK_CONFIG,
    val json: String = "",
    val smoothSwitchOffset: Long = 0L,
    val linear: LinearPlaybackConfig = DEFAULT_LINEAR,
    val event: EventPlaybackConfig = DEFAULT_EVENT,
    val vod: VodPlaybackConfig = DEFAULT_VOD,
    val ads: Ads? = null,
    val network: PcsNetwork = DEFAULT_NETWORK,
    val pcsUrl: String = "",
    val pqoeConfig: PqoeConfig = PqoeConfig(),
    val playbackConfigVersions: List<PlaybackConfigVersion> = listOf(),
    val rendererConfig: RendererConfig = RendererConfig(),
) {

    public companion object {
        internal const val DEFAULT_TIMELINE_PROGRESS_EVENT_INTERVAL_MS = 500L
        internal const val DEFAULT_READ_AND_CONNECT_TIMEOUT_MS = 15_000L
        internal const val DEFAULT_SCENARIO = "ctr-regular"

        val DEFAULT_SLIDE_DURATION = SlideDuration.FIFTEEN
        val DEFAULT_SLUG_DURATION = SlugDuration.SLUG_500_MS
        /**
         * This is an alias of DEFAULT_SCENARIO, so changing the default scenario also changes this
         * constant.
         */
        internal const val SCENARIO_CTR_REGULAR = DEFAULT_SCENARIO

        val DEFAULT_PLAYBACK_CONFIG =
            PlaybackConfig(DEFAULT_SCENARIO, null, null)
        val DEFAULT_LINEAR = LinearPlaybackConfig(DEFAULT_SCENARIO, null, null)
        val DEFAULT_EVENT = EventPlaybackConfig(DEFAULT_SCENARIO, null, null)
        /**
         * Unlike the other three configs, the VOD config takes a fourth argument, which is also
         * null by default.
         */
        val DEFAULT_VOD = VodPlaybackConfig(DEFAULT_SCENARIO, null, null, null)
        /**
         * The connect, read and write timeouts all default to 15 seconds; the completion
         * timeout defaults to zero.
         */
        val DEFAULT_NETWORK = PcsNetwork(
            connectTimeoutMs = DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
            readTimeoutMs = DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
            writeTimeoutMs = DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
            completionTimeoutMs = 0L,
        )
    }
}
