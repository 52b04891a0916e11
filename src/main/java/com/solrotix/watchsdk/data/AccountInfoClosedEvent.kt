package com.solrotix.watchsdk.data

import com.evtetec.telx.TelxEvent

/**
 * Sent when the TV account info screen closes.
 */
object AccountInfoClosedEvent : TelxEvent
