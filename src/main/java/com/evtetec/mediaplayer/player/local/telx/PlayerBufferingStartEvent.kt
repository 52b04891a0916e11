/*
 * A SessionInitializer event with nullable MediaData, position and duration suppliers, and an
 * AuthorizationType, but no AdEvent.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData

data class PlayerBufferingStartEvent(
    override val mediaData: MediaData?,
    override val currentPositionMillisecondsFunction: () -> Long,
    override val durationMillisecondsFunction: () -> Long,
    override val authorizationType: AuthorizationType
) : SessionInitializer
