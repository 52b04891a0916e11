/*
 * Reports fetched media metadata for a signpost as a TelxEvent.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * Only references has a default (empty list), so every other argument must be supplied.
 */
data class PlayerMediaDataFetchedEvent(
    val signpostId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int
): TelxEvent
