/*
 * Buffering-start event carrying the media, its authorization type, and callbacks that report the
 * current position and duration in milliseconds.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData

/**
 * Position and duration are functions, not values, so each call reads them at that moment rather
 * than when the event was built.
 */
data class PlayerBufferingStartEvent(
    override val mediaData: MediaData?,
    override val currentPositionMillisecondsFunction: () -> Long,
    override val durationMillisecondsFunction: () -> Long,
    override val authorizationType: AuthorizationType
) : SessionInitializer
