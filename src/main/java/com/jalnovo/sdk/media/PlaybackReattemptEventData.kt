/*
 * Combines the fields of a playback reattempt event, such as the error, the CDN trails and the
 * fallback count, with QoS values into one flat map that the class exposes through Map delegation.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackReattemptEventData(
    override val playbackSessionId: String?,
    /**
     * Reattempt fields plus the qos data
     */
    val payload : Map<String, Any?>
) : Map<String, Any?> by payload, BaseQosClientData {

    companion object {
        fun create(
            playbackSessionId: String?,
            error: PlaybackError?,
            errorDetail: String?,
            cdnRequestedTrail: List<String>?,
            cdnFailedTrail: List<String>?,
            cdnFallbackCount: Int,
            isCdnFallback: Boolean?,
            qos: Map<String, Any>
        ): PlaybackReattemptEventData {
            // Null arguments still become entries with null values, so all seven fixed keys are
            // present. Because qos is added last, a qos key such as error replaces the fixed
            // entry.
            val payload = mapOf("playbackSessionId" to playbackSessionId,
                        "error" to error,
                        "errorDetail" to errorDetail,
                        "cdnRequestedTrail" to cdnRequestedTrail,
                        "cdnFailedTrail" to cdnFailedTrail,
                        "cdnFallbackCount" to cdnFallbackCount,
                        "isCdnFallback" to isCdnFallback
                    ) + qos

            return PlaybackReattemptEventData(playbackSessionId, payload)
        }
    }
}
