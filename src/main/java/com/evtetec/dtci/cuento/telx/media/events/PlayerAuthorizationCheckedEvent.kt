/*
 * Immutable TelxEvent value carrying the result of an authorization check for a signpostId.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * Only signpostId and authenticationType must be given; every other field defaults to null.
 */
data class PlayerAuthorizationCheckedEvent(
    val signpostId: String,
    val authenticationType: String,
    val authenticatedProvider: String? = null,
    val authenticatedIdentity: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val resource: String? = null
) : TelxEvent
