/*
 * Telemetry event carrying a breadcrumb label and an optional error text, null by default.
 */
package com.solrotix.fantasygames.notifications

import com.evtetec.telx.TelxEvent

data class NotificationDisplayBreadcrumb(
    val breadcrumb: String,
    val error: String? = null
): TelxEvent
