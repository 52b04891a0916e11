/*
 * Ad-start event that also serves as a SessionInitializer, carrying media data, the authorization
 * type and an optional IMA ad event.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.google.ads.interactivemedia.v3.api.AdEvent

data class PlayerAdStartEvent(
    override val mediaData: MediaData?,
    override val currentPositionMillisecondsFunction: () -> Long,
    override val durationMillisecondsFunction: () -> Long,
    override val authorizationType: AuthorizationType,
    val adEvent: AdEvent?
) : SessionInitializer
