/*
 * Holds the identifiers, content, partner, player, experiment and configuration details for one
 * playback session in a data class with read-only properties and no behaviour of its own.
 */
package com.jalnovo.sdk.pqoe.models

/**
 * Nullable properties such as contentDurationMs, interactionId and pqmVersion may be absent, and
 * being a data class, equality and copy() cover every constructor property.
 */
data class PqoeContext(
    val actionInfoBlock: String?,
    val activitySessionId: String,
    val contentDurationMs: Int?,
    val contentKeys: Map<String, String>,
    val cpSessionId: String,
    val cpVideoIndex: Int,
    val dictionaryVersion: String,
    val experimentKeys: List<String>,
    val experiments: List<ExperimentsDetails>,
    val interactionId: String?,
    val localMedia: Boolean,
    val mediaPreBuffer: Boolean,
    val mediaTitle: String,
    val pageViewId: String,
    val partner: Partner,
    val playerDetails: PlayerDetails,
    val playbackIntent: PlaybackIntent,
    val playbackConfigVersions: List<PlaybackConfigVersion>,
    val playbackSessionId: String,
    val pqmGroupId: String?,
    val pqmVersion: String?,
    val preloaded: Boolean,
    val productType: ProductType,
    val subscriptionId: String,
    val viewingEnvironment: String?
)
