/*
 * Moshi-serializable data class pairing a playback session id with an initial avail id, both
 * required non-null strings under snake_case JSON keys; from copies any PlaybackSessionInfo into
 * this form.
 */
package com.jalvivik.nve.player.j4rs.json

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.PlaybackSessionInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class StreamSessionInfoJson(
    @Json(name = "playback_session_id") override val playbackSessionId: String,
    @Json(name = "initial_avail_id") override val initialAvailId: String
) : PlaybackSessionInfo {

    companion object {
        fun from(info: PlaybackSessionInfo): PlaybackSessionInfo {
            return StreamSessionInfoJson(
                info.playbackSessionId,
                info.initialAvailId
            )
        }
    }
}
