/*
 * Singleton telemetry event with no payload, usable wherever a TelxEvent is expected.
 */
package com.evtetec.commerce.container.telemetry

import com.evtetec.telx.TelxEvent

internal object CommerceContainerInitializedEvent : TelxEvent
