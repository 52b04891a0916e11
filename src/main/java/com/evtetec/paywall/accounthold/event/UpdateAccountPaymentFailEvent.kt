/*
 * Stateless singleton telemetry event sent when a payment update fails.
 */
package com.evtetec.paywall.accounthold.event

import com.evtetec.telx.TelxEvent

object UpdateAccountPaymentFailEvent : TelxEvent
