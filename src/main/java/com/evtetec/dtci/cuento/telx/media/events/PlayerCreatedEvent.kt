/*
 * Immutable TelxEvent value describing a created player, with the session fields plus a Chromecast
 * flag, playback URL, content type and key system.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * Omitted optional fields become null, isChromecast becomes false and references becomes an empty
 * list.
 */
data class PlayerCreatedEvent(
    val signpostId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = listOf(),
    val streamType: String,
    val duration: Int,
    val authenticationType: String,
    val isChromecast: Boolean = false,
    val authenticatedProvider: String? = null,
    val authenticatedIdentity: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val resource: String? = null,
    val playbackUrl: String? = null,
    val contentType: String? = null,
    val keySystem: String? = null
) : TelxEvent {

}
