package com.solrotix.webview.telemetry

import com.evtetec.telx.TelxEvent

/**
 *  Event Tracking Model for Taking Actions on Off-Site URLs from
 *  WebViewFragment.
 */
data class WebViewOffSiteInteractionEvent(
    val url: String,
    val placement: String = "in content"
) : TelxEvent
