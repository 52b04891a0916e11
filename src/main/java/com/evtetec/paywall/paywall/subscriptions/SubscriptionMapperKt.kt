/*
 * Turns the user's subscriptions and the product packages into list items for the subscriptions
 * screen. With no subscriptions, only purchasable default packages are listed. Otherwise, each
 * subscription's entitlements are matched against a lookup built from the packages, and defaults
 * are appended when every match is a renewal.
 */
@file:JvmName("SubscriptionMapperKt")

package com.evtetec.paywall.paywall.subscriptions

import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.ProductPackage
import com.evtetec.paywall.extensions.toSubscriptionDisplayModel
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionDisplayModel
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionItemModel
import com.jalnovo.sdk.subscription.Subscription

/**
 * Both the lookup map and the default list filter by this set, so no other entitlement ever
 * produces an item.
 */
private val defaultEntitlements: Set<String> = setOf("ESPN_PLUS")

fun mapSubscriptionList(
    subscriptions: List<Subscription>,
    productsPackages: List<ProductPackage>,
    stringHelper: StringHelper
): List<SubscriptionItemModel> {
    return if (subscriptions.isEmpty()) {
        createDefaultSubscriptions(productsPackages, stringHelper)
    } else {
        createSubscriptions(subscriptions, productsPackages, stringHelper)
    }
}

private fun createSubscriptions(
    subscriptions: List<Subscription>,
    productsPackages: List<ProductPackage>,
    stringHelper: StringHelper
): List<SubscriptionItemModel> {
    val subscriptionDisplayModelMap = subscriptionDisplayModelMap(productsPackages, stringHelper)

    // A subscription yields one item per matching entitlement across its products, so two products
    // that share an entitlement give two items.
    val result = subscriptions.asSequence()
        .flatMap { subscription -> subscription.processSubscription(subscriptionDisplayModelMap) }
        .toMutableList()

    // Add the default subscriptions when there is nothing besides renewals
    if (result.isEmpty() || (!result.any { it.purchaseType != SubscriptionItemModel.PurchaseType.RENEW })) {
        // Runs when no item is a non-renewal; for example, a lone RENEW item for ESPN_PLUS still
        // gets the ESPN_PLUS default added after it.
        result.addAll(createDefaultSubscriptions(productsPackages, stringHelper))
    }

    return result
}

private fun Subscription.processSubscription(
    subscriptionDisplayModelMap: Map<String, SubscriptionDisplayModel>
): Sequence<SubscriptionItemModel> {
    // Null entitlement lists and null names are skipped, and the containsKey filter leaves
    // mapNotNull nothing further to drop.
    return this.products
        .asSequence()
        .flatMap { product -> product.productEntitlements.orEmpty().asSequence() }
        .map { it.name }
        .filterNotNull()
        .filter { subscriptionDisplayModelMap.containsKey(it) }
        .mapNotNull { entitlement ->
            subscriptionDisplayModelMap[entitlement]?.let {
                // Every item from one subscription gets the purchase type parsed from that same
                // subscription.
                SubscriptionItemModel(entitlement, SubscriptionItemModel.PurchaseType.parse(this), it)
            }
        }
}

private fun subscriptionDisplayModelMap(
    productsPackages: List<ProductPackage>,
    stringHelper: StringHelper
): Map<String, SubscriptionDisplayModel> {

    // The map is keyed by entitlement, so when packages share an entitlement, associateBy keeps
    // the last one.
    return productsPackages.asSequence()
        .filter { it.entitlement.isNotEmpty() && it.purchaseable && defaultEntitlements.contains(it.entitlement) }
        .associateBy(
            { it.entitlement },
            { it.toSubscriptionDisplayModel(stringHelper) }
        )
}

private fun createDefaultSubscriptions(
    productsPackages: List<ProductPackage>,
    stringHelper: StringHelper
): List<SubscriptionItemModel> {
    return productsPackages.asSequence()
        .filter { it.entitlement.isNotEmpty() && it.purchaseable && defaultEntitlements.contains(it.entitlement) }
        .map { SubscriptionItemModel.createSubscriptionItemModel(it, stringHelper) }
        .toList()
}
