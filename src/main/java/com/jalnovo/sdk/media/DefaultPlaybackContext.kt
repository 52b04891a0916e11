package com.jalnovo.sdk.media

import com.jalnovo.sdk.media.qoe.ProductType
import java.util.UUID

/**
 * The SDK's [PlaybackContext]: the media API makes one for each playback from the caller's
 * options. Without an interaction id the playback starts an interaction of its own; a missing
 * platform, startup context or PQM value reads as empty. The media locator is the one played,
 * once it is known.
 */
data class DefaultPlaybackContext(
    override val playbackSessionId: String,
    override val productType: ProductType,
    val isPreBuffering: Boolean,
    private val interaction: String?,
    override val offline: Boolean,
    override val playbackIntent: PlaybackIntent,
    override val contentKeys: Map<String, String>,
    override val data: Map<String, Any>,
    private val platform: String?,
    val playbackSnapshotsEnabled: Boolean,
    private val startup: Map<String, Any>?,
    private val pqmVersionOrNull: String?,
    private val pqmGroupIdOrNull: String?,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val disablePQoEEvents: Boolean,
    private val telemetryStreamSamplesDisabled: Boolean,
    override val offlineQoeEnabled: Boolean?
) : PlaybackContext {

    override val interactionId: String = interaction ?: UUID.randomUUID().toString()
    override val platformId: String get() = platform.orEmpty()
    override val startupContext: Map<String, Any> get() = startup.orEmpty()
    override val pqmVersion: String get() = pqmVersionOrNull.orEmpty()
    override val pqmGroupId: String get() = pqmGroupIdOrNull.orEmpty()

    var mediaLocator: MediaLocator? = null
        private set

    override fun areTelemetryStreamSamplesDisabled(): Boolean = telemetryStreamSamplesDisabled

    override fun setMediaLocator(mediaLocator: MediaLocator) {
        this.mediaLocator = mediaLocator
    }
}
