/*
 * Groups a profile event with the chosen audio track, an optional text track and an audio bitrate
 * that is null unless given.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TextTrack

data class SelectedTracksHolder(
    val profileEvent: PlaybackSessionEvent.ProfileEvent,
    val audioTrack: AudioTrack,
    val textTrack: TextTrack?,
    val audioBitrate: Long? = null
)
