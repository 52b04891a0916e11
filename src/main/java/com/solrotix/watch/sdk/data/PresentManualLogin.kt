package com.solrotix.watch.sdk.data

import com.evtetec.telx.TelxEvent

/**
 * Sent when the stored login data can't be used and the provider's login page is shown for the
 * user to log in by hand.
 */
object PresentManualLogin : TelxEvent
