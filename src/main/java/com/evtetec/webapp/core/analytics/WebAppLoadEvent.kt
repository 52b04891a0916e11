package com.evtetec.webapp.core.analytics

import com.evtetec.TimeProvider
import com.evtetec.telx.TelxEvent

/**
 * TelxEvent used to track webapp load events.
 */
data class WebAppLoadEvent(
    /**
     * The url being loaded.
     */
    val url: String,

    /**
     * The id of the web app being launched.
     */
    val webAppId: String,

    val time: Long = TimeProvider.currentTimeMillis(),

    /**
     * The modified url, if any.
     */
    val modifiedUrl: String?
) : TelxEvent
