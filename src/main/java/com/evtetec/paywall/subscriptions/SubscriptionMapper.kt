/*
 * Turns the user's subscriptions into item models for the paywall screen, and falls back to
 * purchasable in-app packages when there is nothing to show. Both paths read package metadata from
 * PackagesCache.response, so a null cache yields no defaults and no display models.
 * mapSubscriptionList picks the path; createSubscriptions expands each subscription into items,
 * orders them, then may append the default packages.
 */
package com.evtetec.paywall.subscriptions

import com.fentatia.sdk4.subscription.BundleStatus
import com.fentatia.sdk4.subscription.ProductEntitlement
import com.fentatia.sdk4.subscription.Subscription
import com.evtetec.mvi.view.helper.app.StringHelper
import com.evtetec.paywall.subscriptions.view.SubscriptionDisplayModel
import com.evtetec.paywall.subscriptions.view.SubscriptionItemModel

fun mapSubscriptionList(
    subscriptions: List<Subscription>,
    stringHelper: StringHelper
): List<SubscriptionItemModel> {
    return if (subscriptions.isEmpty()) {
        createDefaultSubscriptions(stringHelper)
    } else {
        createSubscriptions(stringHelper, subscriptions)
    }
}

/**
 * The only entitlement that both default packages and display models accept.
 */
val defaultEntitlements: Set<String> = setOf(
    "ESPN_PLUS"
)

fun createDefaultSubscriptions(stringHelper: StringHelper): List<SubscriptionItemModel> {
    val iapPackages = ArrayList<SubscriptionItemModel>()
    PackagesCache.response?.packages?.forEach { pkg ->
        if (pkg.entitlement.isNullOrEmpty() || !pkg.isIap || !defaultEntitlements.contains(pkg.entitlement))
            return@forEach

        iapPackages.add(SubscriptionItemModel.createSubscriptionItemModel(pkg, stringHelper))
    }

    return iapPackages
}

fun createSubscriptions(
    stringHelper: StringHelper,
    subscriptions: List<Subscription>
): List<SubscriptionItemModel> {
    val modelMap = subscriptionDisplayModelMap(stringHelper)
    return subscriptions.asSequence()
        .flatMap { subscription -> processSubscription(subscription, modelMap) }
        .sortedBy { subscription -> subscription.subscriptionDisplayModel.id.takeIf { it >= 0 } ?: Int.MAX_VALUE }
        .toMutableList()
        .apply {
            // Defaults are appended when no entitlement matched or every item is RENEW, so an
            // entitlement can appear twice.
            if (isEmpty() || all { it.purchaseType == SubscriptionItemModel.PurchaseType.RENEW })
                addAll(createDefaultSubscriptions(stringHelper))
        }
}

fun processSubscription(
    subscription: Subscription,
    map: Map<String, SubscriptionDisplayModel>
): Sequence<SubscriptionItemModel> {
    return subscription
        .products
        .asSequence()
        // a Subscription can have many products with overlapping entitlements
        .flatMap { p -> p.entitlements?.asSequence() ?: emptySequence<ProductEntitlement>() }
        .map { it.name }
        .distinct()
        .filter { map.containsKey(it) }
        .mapNotNull { entitlement ->
            map[entitlement]
                ?.let {
                    // Bundled subscriptions show as free trials through a copy, leaving the shared
                    // map entry unchanged.
                    val sdm = if (subscription.bundleStatus == BundleStatus.Bundle) it.copy(isFreeTrial = true)
                    else it
                    SubscriptionItemModel(entitlement, SubscriptionItemModel.PurchaseType.parse(subscription), sdm)
                }
        }
}

fun subscriptionDisplayModelMap(stringHelper: StringHelper): Map<String, SubscriptionDisplayModel> =
    buildMap {
        PackagesCache.response?.packages?.forEach { pkg ->
            if (pkg.entitlement.isNullOrEmpty() || !pkg.isIap || !defaultEntitlements.contains(pkg.entitlement))
                return@forEach

            put(
                pkg.entitlement,
                SubscriptionDisplayModel.createSubscriptionDisplayModel(pkg, stringHelper)
            )
        }
    }
