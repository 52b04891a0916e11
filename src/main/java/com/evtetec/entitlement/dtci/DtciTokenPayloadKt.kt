/*
 * Interprets Int payment-state codes against PaymentState, and maps a paywall hold flag to 0 or 1.
 */
@file:JvmName("DtciTokenPayloadKt")

package com.evtetec.entitlement.dtci

public fun Int.onHold(): Boolean = this == PaymentState.HOLD.state

public fun paywallPaymentState(onHold: Boolean): Int {
  return when {
    onHold -> 0
    else -> 1
  }
}

public fun Int.valid(): Boolean = this >= PaymentState.ACTIVE.state
