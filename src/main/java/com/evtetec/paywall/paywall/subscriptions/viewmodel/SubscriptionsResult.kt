/*
 * Defines the closed set of outcomes that SubscriptionsResultFactory emits for the subscriptions
 * screen as MviResult values. Events without a payload are singleton objects, while data classes
 * carry the mapped subscription list, paywall container, error dialog choice, navigation method
 * string or new Configuration.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel

import android.content.res.Configuration
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.mvi.MviResult
import com.evtetec.paywall.paywall.subscriptions.enums.SubscriptionErrorDialog
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionItemModel

sealed class SubscriptionsResult : MviResult {
    data class Initialized(val data: List<SubscriptionItemModel>) : SubscriptionsResult()

    /**
     * Emitted first by both load paths in SubscriptionsResultFactory, ahead of their Initialized
     * or Error result.
     */
    object Loading : SubscriptionsResult()

    data class Subscribe(val commerceContainer: CommerceContainer) : SubscriptionsResult()

    object StoreManagement : SubscriptionsResult()

    object AccountLinked : SubscriptionsResult()

    object AccountUnlinked : SubscriptionsResult()

    object LaunchAccountHold : SubscriptionsResult()

    object ReturnFromPaywall : SubscriptionsResult()

    object DismissDialog : SubscriptionsResult()

    data class OpenAccountLink(val navMethod: String) : SubscriptionsResult()

    data class Error(val dialog: SubscriptionErrorDialog) : SubscriptionsResult()

    data class ConfigurationChanged(val configuration: Configuration): SubscriptionsResult()
}
