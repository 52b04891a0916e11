/*
 * Immutable TelxEvent value holding what a player session needs: content identity, source, stream
 * type, duration and authentication.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * Omitted token and provider fields become null; omitted references become an empty list.
 */
data class PlayerCreatePlayerSessionEvent(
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
    val authenticatedProvider: String? = null,
    val authenticatedIdentity: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val resource: String? = null
) : TelxEvent {

}
