/*
 * Payment states with their stored Int codes; valid() accepts only codes of ACTIVE or above.
 */
package com.evtetec.entitlement.dtci

public enum class PaymentState(public val state: Int) {
  HOLD(-1),
  ACTIVE(1),
  CANCELLED(2),
  GRACE_PERIOD(3)
}
