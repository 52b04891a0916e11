package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.evtetec.telx.TelxEvent

/**
 * Common fields for payload classes that help to initialize TelX sessions.
 */
interface SessionInitializer: TelxEvent {
    /**
     * Null when no media data is available; implementers must handle a session started without it.
     */
    val mediaData: MediaData?
    val currentPositionMillisecondsFunction: () -> Long
    /**
     * Functions, not values, so each read gets the live position and duration.
     */
    val durationMillisecondsFunction: () -> Long
    val authorizationType: AuthorizationType
}
