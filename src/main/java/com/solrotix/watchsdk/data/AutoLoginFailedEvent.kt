package com.solrotix.watchsdk.data

import com.evtetec.telx.TelxEvent

/**
 * Sent when the automatic provider login fails and the provider picker is shown again for a login by hand.
 */
object AutoLoginFailedEvent : TelxEvent
