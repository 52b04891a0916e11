/*
 * Telemetry event carrying the message of a failed tracking call.
 */
package com.melrolio.fantasyservice.notification

import com.evtetec.telx.TelxEvent

data class NotificationTrackingFailure(
        val error: String
) : TelxEvent
