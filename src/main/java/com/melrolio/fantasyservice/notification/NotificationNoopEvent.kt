/*
 * Field-less telemetry event; as an object, one instance is shared.
 */
package com.melrolio.fantasyservice.notification

import com.evtetec.telx.TelxEvent

object NotificationNoopEvent : TelxEvent
