/*
 * Telemetry event carrying an error message, whose text form uses the name
 * NotificationDisplayErrorTelxEvent.
 */
package com.solrotix.fantasygames.notifications

import com.evtetec.telx.TelxEvent

data class NotificationDisplayErrorEvent(val error: String) : TelxEvent {
    override fun toString(): String {
        return "NotificationDisplayErrorTelxEvent(error=$error)"
    }
}
