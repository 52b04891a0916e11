package com.evtetec.mvi.events

import com.evtetec.telx.TelxEvent

/**
 * Contains the data collected from a Share interaction.
 */
data class ShareInteractionEvent(
    val detail: ShareDetail,
    val contentType: String,
    val title: String,
    val contentId: String? = null,
    val method: String? = null
) : TelxEvent
