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
)
