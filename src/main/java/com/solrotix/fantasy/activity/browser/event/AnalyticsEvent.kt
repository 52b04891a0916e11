package com.solrotix.fantasy.activity.browser.event

import com.evtetec.telx.TelxEvent

/**
 * The analytics content the web app sent, as its JSON text, with the first URL the browser loaded
 * (null before any page has loaded).
 */
data class AnalyticsEvent(val content: String, val url: String?) : TelxEvent
