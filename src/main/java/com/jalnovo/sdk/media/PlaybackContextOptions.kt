package com.jalnovo.sdk.media

import com.jalnovo.sdk.media.qoe.ProductType

/**
 * Most fields are private, so only startupContext can be read from outside; equality and copy
 * still cover every field.
 */
data class PlaybackContextOptions(
    private val playbackIntent: PlaybackIntent,
    private val productType: ProductType,
    private val isPreBuffering: Boolean,
    private val offline: Boolean,
    private val interactionId: String?,
    private val contentKeys: Map<String, String>,
    private val data: Map<String, Any>,
    private val playbackSnapshotsEnabled: Boolean,
    val startupContext: Map<String, Any>?,
    private val pqmVersion: String?,
    private val pqmGroupId: String?,
    private val videoPlayerName: String,
    private val videoPlayerVersion: String,
    private val disablePQoEEvents: Boolean
) {

    /**
     * The context of one playback under these options, with its [playbackSessionId] and the
     * configuration's [platformId]. Playback snapshots take the place of the telemetry stream
     * samples, so a playback with snapshots has its stream samples disabled.
     */
    internal fun toPlaybackContext(playbackSessionId: String, platformId: String): PlaybackContext =
        DefaultPlaybackContext(
            playbackSessionId, productType, isPreBuffering, interactionId, offline, playbackIntent, contentKeys,
            data, platformId, playbackSnapshotsEnabled, startupContext, pqmVersion, pqmGroupId, videoPlayerName,
            videoPlayerVersion, disablePQoEEvents, playbackSnapshotsEnabled, null
        )
}
