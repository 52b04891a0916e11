/*
 * Telemetry event for a notification click, where every instance equals every other and hashCode
 * returns one constant to match.
 */
package com.solrotix.fantasygames.notifications

import com.evtetec.telx.TelxEvent

class NotificationClickBreadcrumb: TelxEvent {
    override fun toString() : String {
        // Fixed text, because the class holds no fields.
        return "NotificationClickBreadcrumb(breadcrumb=savePendingDeepLink, error=null)"
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is NotificationClickBreadcrumb -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        return -13799040
    }
}
