/*
 * Telemetry session type that must also expose an analytics callback to its users.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxSession
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback

interface AdobeTelxSession : TelxSession {
    val analyticsCallback: SessionAnalyticsCallback
}
