/*
 * A SessionInitializer event carrying optional MediaData, an AuthorizationType, position and
 * duration suppliers, and a nullable IMA AdEvent.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * The suppliers are evaluated only when called, and data class equality compares lambdas by
 * reference.
 */
data class PlayerAdStartEvent(
    override val mediaData: MediaData?,
    override val currentPositionMillisecondsFunction: () -> Long,
    override val durationMillisecondsFunction: () -> Long,
    override val authorizationType: AuthorizationType,
    val adEvent: AdEvent?
) : SessionInitializer
