/*
 * Lists the actions the subscriptions view model handles. Steps without data are singleton
 * objects, and one data class carries the new device configuration.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel

import android.content.res.Configuration

import com.evtetec.mvi.MviAction

sealed class SubscriptionsAction: MviAction {

    object Initialize: SubscriptionsAction()
    object Subscribe: SubscriptionsAction()
    object StoreManagement: SubscriptionsAction()
    object AccountUnlinked: SubscriptionsAction()
    object AccountLinked: SubscriptionsAction()
    object ReturnFromPaywall: SubscriptionsAction()
    object LaunchAccountHold: SubscriptionsAction()
    object DismissDialog : SubscriptionsAction()

    /**
     * As a data class, two of these actions are equal when their configurations are equal.
     */
    data class ConfigurationChanged(val configuration: Configuration) : SubscriptionsAction()
}
