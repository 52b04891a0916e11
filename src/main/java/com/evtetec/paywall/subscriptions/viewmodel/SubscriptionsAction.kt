/*
 * Actions for the result factory; Initialize, AccountLinked and AccountUnlinked reload the list,
 * while Subscribe carries the chosen entitlement.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviAction

sealed class SubscriptionsAction: MviAction {
    object Initialize: SubscriptionsAction()
    data class Subscribe(val entitlement: String): SubscriptionsAction()
    object StoreManagement: SubscriptionsAction()
    object AccountUnlinked : SubscriptionsAction()
    object AccountLinked : SubscriptionsAction()
}
