/*
 * Turns a user's subscriptions into display items for the subscriptions screen. For each
 * subscription, the entitlement names across all its products are deduplicated and kept only when
 * the config has an entry for them. Each kept name becomes an item tagged with that subscription's
 * purchase type and its config entry. Only a null or empty list falls back to the default item.
 */
package com.solrotix.framework.ui.subscriptions

import androidx.annotation.VisibleForTesting
import com.fentatia.sdk4.subscription.Subscription
import com.solrotix.fantasy.inapppurchase.subscriptions.model.SubscriptionDisplayModel
import com.solrotix.fantasy.inapppurchase.subscriptions.model.SubscriptionItemModel
import com.solrotix.fantasy.inapppurchase.subscriptions.model.SubscriptionItemModel.PurchaseType

@VisibleForTesting
val DEFAULT_NEW_SUBSCRIPTION_NAME = "ESPN_PLUS"

fun mapSubscriptionList(subscriptions: List<Subscription>?,
                        entitlementConfig: Map<String, SubscriptionDisplayModel>): List<SubscriptionItemModel> =
        if (subscriptions != null && !subscriptions.isEmpty())
            /**
             * Deduplication runs per subscription, so an entitlement found in two subscriptions
             * yields two items. Example: entitlements A, A, B with config keys {A} give one item
             * A.
             */
            subscriptions.asSequence()
                    .flatMap { subscription ->
                        subscription.products.asSequence()
                                .flatMap { it.entitlements.asSequence() }
                                .map { it.name }
                                .distinct()
                                .filter { entitlementConfig.containsKey(it) }
                                .map { SubscriptionItemModel(it, PurchaseType.parse(subscription), entitlementConfig[it]) }
                    }
                    .toList()
        else createDefaultSubscription(entitlementConfig)

private fun createDefaultSubscription(entitlementConfig: Map<String, SubscriptionDisplayModel>): List<SubscriptionItemModel> {
    // Yields an AVAILABLE item only when the config has an entry for the default name, otherwise
    // an empty list.
    return if (entitlementConfig[DEFAULT_NEW_SUBSCRIPTION_NAME] != null) listOf(SubscriptionItemModel(DEFAULT_NEW_SUBSCRIPTION_NAME, PurchaseType.AVAILABLE, entitlementConfig[DEFAULT_NEW_SUBSCRIPTION_NAME])) else emptyList()
}
