package com.solrotix.fantasy.activity.browser.event

import com.evtetec.telx.TelxEvent

/**
 * Sent when the app's start-up fails because the device has no network connection; it carries no
 * data, so the single object is shared by every use.
 */
object NetworkErrorEvent : TelxEvent
