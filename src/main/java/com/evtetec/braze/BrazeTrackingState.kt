/*
 * Three tracking states: allowed, disabled permanently, or disabled temporarily.
 */
package com.evtetec.braze

sealed class BrazeTrackingState {
    object Allowed : BrazeTrackingState()
    object DisabledPermanent : BrazeTrackingState()
    object DisabledTemporary : BrazeTrackingState()
}
