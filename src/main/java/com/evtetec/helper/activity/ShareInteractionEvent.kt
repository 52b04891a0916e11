package com.evtetec.helper.activity

import com.evtetec.telx.TelxEvent

/**
 * Contains the data collected from a Share interaction: [method] is the app the user shared
 * with, known once the share succeeded.
 */
data class ShareInteractionEvent(
    val detail: ShareDetail,
    val contentType: ShareContentType?,
    val title: String,
    val contentId: String? = null,
    val method: String? = null,
    val analyticsContentType: String? = null
) : TelxEvent
