/*
 * Session-initializing telemetry event whose position and duration are functions, so receivers
 * read current values when they call them.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData

internal data class PlayerInitializeEvent(
	override val mediaData: MediaData,
	override val currentPositionMillisecondsFunction: () -> Long,
	override val durationMillisecondsFunction: () -> Long,
	override val authorizationType: AuthorizationType,
) : SessionInitializer
