package com.solrotix.watch.sdk.data

import com.evtetec.telx.TelxEvent

/**
 * Sent when the TV account screen closes, after the user had the chance to sign out there.
 */
object SignOutEvent : TelxEvent
