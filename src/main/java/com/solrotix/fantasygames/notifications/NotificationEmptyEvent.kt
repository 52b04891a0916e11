/*
 * Stateless singleton telemetry event that carries no data.
 */
package com.solrotix.fantasygames.notifications

import com.evtetec.telx.TelxEvent

object NotificationEmptyEvent: TelxEvent
