@file:JvmName("ProductPackageExtensions")

package com.evtetec.paywall.extensions

import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.ProductPackage
import com.evtetec.paywall.R
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionDisplayModel

/**
 * The texts a subscriptions row shows for this package. A package carries no action texts of its
 * own, so subscribe, subscribed and renew come from string resources; managing an active
 * subscription always points to the website. The description and logo come from the package, and
 * the row is purchasable when the package is.
 */
fun ProductPackage.toSubscriptionDisplayModel(stringHelper: StringHelper): SubscriptionDisplayModel =
    SubscriptionDisplayModel(
        subscribeText = stringHelper.retrieve(R.string.subscription_subscribe),
        subscribedText = stringHelper.retrieve(R.string.subscription_subscribed),
        isPurchasable = purchaseable,
        manageActiveText = stringHelper.retrieve(R.string.visit_website),
        description = description,
        expiredText = stringHelper.retrieve(R.string.subscription_renew),
        logoURL = imageUrl
    )
