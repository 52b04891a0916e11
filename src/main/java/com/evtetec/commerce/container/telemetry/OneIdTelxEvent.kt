/*
 * Telemetry event carrying a OneIdType, an enum whose only value is MANAGE_ACCOUNT.
 */
package com.evtetec.commerce.container.telemetry

import com.evtetec.telx.TelxEvent

internal data class OneIdTelxEvent(
    val type: OneIdType
) : TelxEvent {
    enum class OneIdType {
        MANAGE_ACCOUNT
    }
}
