/*
 * Telx event contract for starting a session: media, authorization type, and functions that are
 * called to sample the current position and duration.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.evtetec.telx.TelxEvent

interface SessionInitializer: TelxEvent {
    val mediaData: MediaData?
    val currentPositionMillisecondsFunction: () -> Long
    val durationMillisecondsFunction: () -> Long
    val authorizationType: AuthorizationType
}
