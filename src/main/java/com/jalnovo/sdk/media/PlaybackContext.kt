package com.jalnovo.sdk.media

import com.jalnovo.sdk.media.qoe.ProductType

/**
 * Interface for playback-specific properties and settings
 */
interface PlaybackContext {
    val playbackSessionId: String
    val platformId: String
    val playbackIntent: PlaybackIntent
    val productType: ProductType
    val offline: Boolean
    val contentKeys: Map<String, String>
    /**
     * Free-form values; nothing in this interface constrains their type beyond Any.
     */
    val data: Map<String, Any>
    val interactionId: String
    val startupContext: Map<String, Any>

    /**
     * PQM specific attributes
     */
    val pqmVersion: String
    val pqmGroupId: String
    val disablePQoEEvents: Boolean

    /**
     * Player context specific attributes
     */
    val videoPlayerName: String
    val videoPlayerVersion: String

    /**
     * Offline PQoE telemetry override
     */
    val offlineQoeEnabled: Boolean?

    /**
     * Returns true in the event that this playback context would like telemetry stream samples to be disabled
     */
    fun areTelemetryStreamSamplesDisabled(): Boolean

    /**
     * The only mutating member here; every other member is read-only.
     */
    fun setMediaLocator(mediaLocator: MediaLocator)
}
