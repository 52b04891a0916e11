/*
 * Holds the text, colours and logo shown for one subscription package. It is built from a billing
 * Package by the companion factory and duplicated or altered with copy. A bundle flag changes four
 * getters (manage text, description, expired text, logo) to return private bundled values instead
 * of their own backing fields. The factory fills both sets of values but leaves bundle false, so
 * the bundled values show only after a copy with bundle = true.
 */
package com.evtetec.paywall.subscriptions.view

import android.graphics.Color
import com.evtetec.mvi.view.helper.app.StringHelper
import com.evtetec.paywall.R

class SubscriptionDisplayModel {
    /**
     * Parses only the first entry of backgroundColors. A null or empty list gives black, e.g.
     * ["#FF0000", "#00FF00"] gives red. Color.parseColor throws on a string it cannot read.
     */
    val backgroundColor: Int
        get() = backgroundColors?.getOrNull(0)?.let { Color.parseColor(it) } ?: Color.BLACK
    var backgroundColors: List<String>? = null
    var id: Int = 0
    var subscribeText: String? = null
    var subscribedText: String? = null
    var isIap: Boolean = false
    /**
     * When bundle is true this returns the bundled value and ignores whatever was stored here.
     */
    var manageActiveText: String? = null
        get() = if (bundle) bundledManageActiveText else field

    var description: String? = null
        get() = if (bundle) bundledDescription else field

    var expiredText: String? = null
        get() = if (bundle) bundledExpiredText else field

    var logoURL: String? = null
        get() = if (bundle) bundledLogoURL else field

    // Bundle properties
    var bundle: Boolean = false
    /**
     * These four are private and can be set only by copy or the factory. They have no effect while
     * bundle is false.
     */
    private var bundledManageActiveText: String? = null
    private var bundledDescription: String? = null
    private var bundledExpiredText: String? = null
    private var bundledLogoURL: String? = null

    /**
     * backgroundColors defaults to a new list via toList, so the copy does not share the caller's
     * list. The defaults for manageActiveText, description, expiredText and logoURL are read
     * through their getters. If this model has bundle set, the copy's plain fields therefore
     * receive the bundled values.
     */
    fun copy(
        id: Int = this.id,
        backgroundColors: List<String>? = this.backgroundColors?.toList(),
        subscribeText: String? = this.subscribeText,
        subscribedText: String? = this.subscribedText,
        isIap: Boolean = this.isIap,
        manageActiveText: String? = this.manageActiveText,
        description: String? = this.description,
        expiredText: String? = this.expiredText,
        logoURL: String? = this.logoURL,
        bundle: Boolean = this.bundle,
        bundledManageActiveText: String? = this.bundledManageActiveText,
        bundledDescription: String? = this.bundledDescription,
        bundledExpiredText: String? = this.bundledExpiredText,
        bundledLogoURL: String? = this.bundledLogoURL
    ): SubscriptionDisplayModel {
        val displayModel = SubscriptionDisplayModel()
        displayModel.id = id
        displayModel.backgroundColors = backgroundColors
        displayModel.subscribeText = subscribeText
        displayModel.subscribedText = subscribedText
        displayModel.isIap = isIap
        displayModel.manageActiveText = manageActiveText
        displayModel.description = description
        displayModel.expiredText = expiredText
        displayModel.logoURL = logoURL
        displayModel.bundle = bundle
        displayModel.bundledManageActiveText = bundledManageActiveText
        displayModel.bundledDescription = bundledDescription
        displayModel.bundledExpiredText = bundledExpiredText
        displayModel.bundledLogoURL = bundledLogoURL
        return displayModel
    }

    companion object {
        /**
         * If the package has no subscription, the model keeps every default: id 0, null texts,
         * bundle false and a black background.
         */
        fun createSubscriptionDisplayModel(espnPackage: com.solrotix.billing.models.packages.Package, stringHelper: StringHelper): SubscriptionDisplayModel {
            val displayModel = SubscriptionDisplayModel()
            espnPackage.subscription?.let {
                displayModel.backgroundColors = it.backgroundColors
                displayModel.id = espnPackage.id

                // scale logoUrls
                val subscriptionLogoUrl = it.logoUrl?.replace("@{scale}", "-xxxhdpi")
                // "@{scale}" is replaced with "-xxxhdpi", e.g. "logo@{scale}.png" becomes
                // "logo-xxxhdpi.png". A null logo URL stays null.
                val bundledSubscriptionLogoUrl = it.bundled?.logoUrl?.replace("@{scale}", "-xxxhdpi")

                displayModel.isIap = espnPackage.isIap
                displayModel.subscribeText = it.subscribeText
                displayModel.subscribedText = it.subscribedText

                displayModel.logoURL = subscriptionLogoUrl
                displayModel.description = it.description

                // The manage text always comes from a string resource, not from the subscription
                // data.
                displayModel.manageActiveText = stringHelper.retrieve(R.string.visit_website)
                displayModel.expiredText = it.subscriptionExpiredText

                // Bundles
                displayModel.bundledLogoURL = bundledSubscriptionLogoUrl?:
                        displayModel.logoURL

                displayModel.bundledDescription = it.bundled?.description
                        ?:displayModel.description

                displayModel.bundledManageActiveText = it.bundled?.manageActiveText
                        ?:displayModel.manageActiveText

                displayModel.bundledExpiredText =
                        it.bundled?.manageExpiredText ?:displayModel.expiredText
            }

            return displayModel
        }
    }
}
