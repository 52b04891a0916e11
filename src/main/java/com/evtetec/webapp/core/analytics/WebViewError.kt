package com.evtetec.webapp.core.analytics

import com.evtetec.TimeProvider
import com.evtetec.telx.TelxEvent

/**
 * TelxEvent used to track webapp error events.
 */
data class WebViewError(
    val message: String?,
    val time: Long = TimeProvider.currentTimeMillis()
) : TelxEvent
