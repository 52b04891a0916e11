/*
 * Exposes a single cancel operation for a paywall dialog's state machine.
 */
package com.evtetec.paywall.paywall.nudge

interface PaywallDialogStateMachine {
    fun cancel()
}
