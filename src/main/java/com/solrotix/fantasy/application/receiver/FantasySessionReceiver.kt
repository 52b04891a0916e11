package com.solrotix.fantasy.application.receiver

import com.evtetec.telx.TelxReceiver
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder

/**
 * Fantasy implementation of a TelxReceiver for session data relay.
 */
class FantasySessionReceiver(
    private val sessionTelxBuilder: SessionTelxBuilder
) : TelxReceiver {

    /**
     * Passes reset command to the [SessionTelxBuilder].
     */
    fun resetSession() {
        // Only delegates; whatever state reset clears is owned by the builder.
        sessionTelxBuilder.reset()
    }
}
