package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.Flow
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.model.core.ProductPackage
import com.evtetec.purchase.CommerceAnalytics

/**
 * Turns the raw flow into the container the paywall UI renders.
 */
interface PaywallDataMapper {
    /**
     * Map the [flow] into a [CommerceContainer] that can be used by the
     * paywall UI.
     *
     * @param flow The raw data model
     * @param products The list of [ProductPackage] objects, used for SKU lookups
     * @param screenStyle The style of the screen
     * @param refreshEntitlementsOnDismissal whether entitlements are refreshed on dismissal.
     * @param analytics the commerce analytics
     * @return The [CommerceContainer] that the paywall will display
     */
    fun flowToCommerceContainer(
        flow: Flow,
        products: List<ProductPackage>,
        screenStyle: ScreenStyle,
        refreshEntitlementsOnDismissal: Boolean,
        analytics: CommerceAnalytics
    ): CommerceContainer
}
