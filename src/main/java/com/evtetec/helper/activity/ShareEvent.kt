/*
 * Telemetry event carrying an optional analytics name and content type for shares.
 */
package com.evtetec.helper.activity

import com.evtetec.telx.TelxEvent

data class ShareEvent(
    val analyticsEventName: String? = null,
    val analyticsContentType: String? = null
) : TelxEvent
