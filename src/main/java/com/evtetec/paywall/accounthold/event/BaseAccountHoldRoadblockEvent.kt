/*
 * Roadblock telemetry event carrying a nullable product name and program data.
 */
package com.evtetec.paywall.accounthold.event

import com.evtetec.telx.TelxEvent

data class BaseAccountHoldRoadblockEvent(
        val productName: String?,
        val programData: String?
) : TelxEvent
