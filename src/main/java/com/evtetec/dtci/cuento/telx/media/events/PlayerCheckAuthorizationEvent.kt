/*
 * Immutable TelxEvent value describing a media item's source, stream details and accepted
 * authentication types for an authorization check.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * All fields except references must be given; references defaults to an empty list.
 */
data class PlayerCheckAuthorizationEvent(
        val signpostId: String,
        val id: String,
        val title: String,
        val authenticationTypes: List<String>,
        val sourceType: String,
        val sourceUrl: String,
        val references: List<String> = listOf(),
        val streamType: String,
        val duration: Int
) : TelxEvent
