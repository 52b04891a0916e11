package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData

/**
 * The PlayerInitializeEvent is a [SessionInitializer] signalling that
 * the player is requesting to start a playback session. The associated
 * properties are a [MediaData] object, functions supplying the current
 * position and the duration in milliseconds, and the [AuthorizationType]
 * of the session being established.
 */
data class PlayerInitializeEvent(
    override val mediaData: MediaData,
    override val currentPositionMillisecondsFunction: () -> Long,
    override val durationMillisecondsFunction: () -> Long,
    override val authorizationType: AuthorizationType
) : SessionInitializer
