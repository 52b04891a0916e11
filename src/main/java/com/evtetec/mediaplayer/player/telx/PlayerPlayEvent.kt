package com.evtetec.mediaplayer.player.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData

/** Event to kick off creation of a new stream */
data class PlayerPlayEvent(
    val currentPositionMilliSeconds: Long,
    override val mediaData: MediaData,
    override val currentPositionMillisecondsFunction: () -> Long,
    override val durationMillisecondsFunction: () -> Long,
    override val authorizationType: AuthorizationType
) : SessionInitializer
