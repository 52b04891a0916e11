package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData

/*
   Player Play Event class, emitted when the player is about to start media playback. This event
   carries what is needed to initialize the TelX sessions.
 */
data class PlayerPlayEvent(
    val currentPositionMilliSeconds: Long,
    override val mediaData: MediaData?,
    override val currentPositionMillisecondsFunction: () -> Long,
    override val durationMillisecondsFunction: () -> Long,
    override val authorizationType: AuthorizationType

) : SessionInitializer
