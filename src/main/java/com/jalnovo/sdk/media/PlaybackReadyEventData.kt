/*
 * Holds a playback-ready event as a flat map that the class itself exposes through Map delegation,
 * next to the session id that BaseQosClientData requires.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackReadyEventData(
    override val playbackSessionId: String?,
    /**
     * playbackSessionId and bufferedTime plus the qos data
     */
    val payload : Map<String, Any?>
) : Map<String, Any?> by payload, BaseQosClientData {

    companion object {
        fun create(
            playbackSessionId: String?,
            bufferedTime: Long,
            qos: Map<String, Any>?
        ): PlaybackReadyEventData {
            // The qos entries come last, so a qos key named playbackSessionId or bufferedTime
            // replaces the fixed entry; a null qos adds nothing, e.g. (s1, 250, null) gives
            // {playbackSessionId=s1, bufferedTime=250}.
            val payload = mapOf("playbackSessionId" to playbackSessionId, "bufferedTime" to bufferedTime) +
                    qos.orEmpty()

            return PlaybackReadyEventData(playbackSessionId, payload)
        }
    }
}
