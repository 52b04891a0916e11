package com.solrotix.fantasy.activity.browser.event

import com.evtetec.telx.TelxEvent

/**
 * Sent when the browser can't load a page because the device has no connection; it carries no
 * data, so the single object is shared by every use.
 */
object NoConnectivityEvent : TelxEvent
