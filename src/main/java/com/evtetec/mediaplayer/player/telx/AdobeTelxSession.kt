/*
 * Extends the telemetry session so implementers must also supply a session analytics callback.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxSession
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback

@Suppress("unused")
interface AdobeTelxSession : TelxSession {

    val analyticsCallback: SessionAnalyticsCallback
}
