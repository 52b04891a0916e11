package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonClass

/**
 * Snapshot of the current playback state, reported as a QoE event.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PlaybackSnapshotEventData(
    val pqmVersion: String,

    val pqmGroupId: String,

    val snapshotEvents: List<SnapshotEvent>,

    /**
     * Unique playback session identifier.
     */
    val playbackSessionId: String,

    /**
     * See [ProductType].
     */
    val productType: ProductType,

    val networkType: NetworkType,

    /**
     * A string to string map of additional content keys.
     */
    val contentKeys: Map<String, String>,

    /**
     * The device's monotonic clock.
     */
    val monotonicTimestamp: Int?,

    /**
     * Indicates whether media objects could be fetched over the snapshot timeframe.
     */
    val mediaFetchSucceeded: Boolean,

    /**
     * A json hash of program boundary information.
     */
    val programBoundaryInfoBlock: String?,

    override val playbackIntent: PlaybackIntent,

    @field:Transient
    override val data: Map<String, Any> = mapOf(),

    @field:Transient
    override val qos: Map<String, Any>? = null,

    /**
     * The originating platform identifier.
     */
    @field:Transient
    val platformId: String? = null,

    @field:Transient
    override val qoe: Map<String, Any>? = null


    ) : QoEEventData {
    /**
     * Fallback values for the pqm fields. The adapter shown here never applies them, so a JSON
     * object without pqmVersion or pqmGroupId still fails to parse.
     */
    companion object{
        /**
         * Default value for pqmGroupId
         */
        const val PQM_GROUP_ID_DEFAULT: String = "-1"

        /**
         * Default value for pqmVersion
         */
        const val PQM_VERSION_DEFAULT: String = "0.0.0"
    }

}
