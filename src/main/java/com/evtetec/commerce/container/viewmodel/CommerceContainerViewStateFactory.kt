/*
 * Builds each new commerce-container view state from the result passed to create, and sends
 * tracking events through courier along the way. Initialize builds state from the container and
 * sends a page impression. Route switches the current screen, picks an animation and sends product
 * and page events for the target screen. AvailableProducts rewrites every screen's text with
 * prices, attaches product details to items, and stores the product-id map that RedeemCode later
 * reads through findProducts. Price and subscription templates are replaced in plain strings and
 * in spannable text, and the template's style and color spans are carried over to the new text.
 */
package com.evtetec.commerce.container.viewmodel

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.CommerceItemComponent
import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.commerce.prism.components.data.PrismButtonData
import com.evtetec.commerce.prism.components.data.PrismTextData
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.commerce.prism.components.data.legacy.LegacyGroupedCallToActionData
import com.evtetec.commerce.prism.components.flatItems
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.courier.Courier
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.purchase.CommerceTrackingEvent
import com.evtetec.purchase.Product

/**
 * Every available product replaces this template in turn, so the first product in map order takes
 * all occurrences and later products find none left.
 */
private const val RENEW_OFFER_SKU = "{renewPrice}"

/**
 * Holds no view state of its own; every side effect goes through courier and
 * commerceContextBuilder.
 */
class CommerceContainerViewStateFactory(
    private val courier: Courier,
    private val commerceContextBuilder: CommerceContextBuilder
) : MviViewStateFactory<CommerceContainerResult, CommerceContainerViewState> {
    companion object {
        /**
         * Used by renewOfferReplacement to swap the USD code for a symbol, so a currency code and
         * price that concatenate to "USD4.99" become "$4.99".
         */
        private const val USA_CURRENCY_SYMBOL: String = "\$"
        private const val USA_CURRENCY_CODE: String = "USD"
    }

    /**
     * Rebuilds every screen in two passes per top-level item: text substitution first, then
     * product details. Only the current screen gets a product-view event.
     */
    private fun availableProducts(
        result: CommerceContainerResult.AvailableProducts,
        currentViewState: CommerceContainerViewState
    ): CommerceContainerViewState {
        // associateBy keeps insertion order and lets a later duplicate productId overwrite an
        // earlier one. That order decides which price fills the renew template.
        val skuMap = result.availableProducts.associateBy { it.productId }
        val updatedScreens = mutableListOf<Screen>()
        val introductoryOffer = result.introductoryOffer

        currentViewState.screens.forEach { screen ->
            val updateItemDetails = screen.items.map { updateItemText(it, skuMap) }
            // updateProductDetails assigns productDetails directly on the CommerceItemComponent it
            // receives rather than copying it.
            val updateProductDetails = updateItemDetails.map { updateProductDetails(it, skuMap) }
            updatedScreens.add(screen.copy(items = updateProductDetails))
        }

        // Read from updatedScreens so that productView sees the details just attached. An unknown
        // currentScreenId gives null and no event is sent.
        val selected = updatedScreens.firstOrNull { it.id == currentViewState.currentScreenId }

        productView(selected, introductoryOffer)

        // productMapping is what findProducts later resolves SKUs against.
        return currentViewState.copy(
            screens = updatedScreens,
            productMapping = skuMap
        )
    }

    /**
     * Returns an empty set when no screen matches currentScreenId. SKUs with no entry in
     * productMapping are dropped.
     */
    private fun findProducts(state: CommerceContainerViewState): Set<Product> {
        val products = mutableSetOf<Product>()
        val screen = state.screens.firstOrNull { it.id == state.currentScreenId }

        if (screen != null) {
            products.addAll(collectSkusFromScreen(screen).mapNotNull { sku ->
                state.productMapping[sku]
            })
        }

        return products
    }

    /**
     * Ignores the previous state entirely. Analytics go to the context builder before pageView, so
     * they are set by the time the Impression is sent.
     */
    private fun initialize(result: CommerceContainerResult.Initialize): CommerceContainerViewState =
        CommerceContainerViewState(
            header = result.commerceContainer.header,
            screens = result.commerceContainer.screens,
            pageNumber = result.pageNumber,
            currentScreenId = result.currentScreen.id,
            tableOfContents = result.commerceContainer.tableOfContents,
            backgroundImageUrl = result.commerceContainer.backgroundImageUrl,
            progress = false,
            backgroundColorResource = result.commerceContainer.backgroundColorResource,
            commerceContainer = result.commerceContainer,
            decisionEvents = result.eventMapper,
            analytics = result.commerceContainer.analytics,
            loadingError = false
        ).also {
            commerceContextBuilder.analytics(result.commerceContainer.analytics)
            pageView(result.currentScreen)
        }

    private fun pageView(screen: Screen?) {
        if (screen != null) {
            commerceContextBuilder.screenId(screen.id)
            commerceContextBuilder.pageName(screen.pageName)
            // True only for EMBEDDED screens; every other style reports false.
            commerceContextBuilder.embeddedPaywall(screen.style == ScreenStyle.EMBEDDED)

            // Sent after all three builder fields are set for this screen. A null screen sends
            // nothing.
            courier.send(CommerceTrackingEvent.Impression)
        }
    }

    /**
     * Sends at most one event: the first CommerceItemComponent in flatItems order whose
     * productDetails were filled in by updateProductDetails.
     */
    private fun productView(screen: Screen?, introductoryOffer: Boolean) {
        // find the first component with product details on the given screen
        val product =
            screen?.items?.flatItems()?.filterIsInstance<CommerceItemComponent>()
                ?.firstOrNull { it.productDetails != null }

        product?.productDetails?.let { productDetails ->
            courier.send(productDetails.toProductTelxEvent(introductoryOffer))
        }
    }

    /**
     * Concatenates currency code and price, then replaces "USD" anywhere in that string. Other
     * currency codes stay as a prefix, for example "EUR4.99".
     */
    private fun renewOfferReplacement(product: Product): String {
        return "${product.currencyCode}${product.price}".replace(
            USA_CURRENCY_CODE, USA_CURRENCY_SYMBOL
        )
    }

    /**
     * Events for the target screen go out before the state changes, even when routing to the
     * current screen. If no screen matches result.id, no events are sent but currentScreenId is
     * still set.
     */
    private fun route(
        currentViewState: CommerceContainerViewState, result: CommerceContainerResult.Route
    ): CommerceContainerViewState {
        val currentScreen = currentViewState.screens.find { it.id == currentViewState.currentScreenId }
        val nextScreen = currentViewState.screens.find { it.id == result.id }

        // Sending associated Product View for next screen
        productView(nextScreen, result.introductoryOffer)

        // Sending Page View for next screen
        pageView(nextScreen)

        // With a header, this branch returns directly, so screenAnimation only takes its value
        // from the else branch.
        val screenAnimation = if (currentViewState.header != null) {
            val tocId = currentViewState.tableOfContents[result.id]
            // Example: current page 2. A table-of-contents entry of 3 gives FORWARD, a missing
            // entry keeps 2 and gives UP, and 1 gives BACKWARD.
            val pageNumber = tocId ?: currentViewState.pageNumber

            return currentViewState.copy(
                currentScreenId = result.id, pageNumber = pageNumber, loadScreenAnimation =
                if (pageNumber > currentViewState.pageNumber) {
                    CommerceContainerViewState.ScreenAnimation.FORWARD
                } else if (pageNumber == currentViewState.pageNumber) {
                    CommerceContainerViewState.ScreenAnimation.UP
                } else {
                    CommerceContainerViewState.ScreenAnimation.BACKWARD
                },
                progress = false
            )

        } else {
            when {
                // FORWARD only when leaving for a different screen and both screens are REGULAR. A
                // missing current or next screen has a null style, which gives NONE.
                currentScreen?.id != result.id -> {
                    if ( currentScreen?.style== ScreenStyle.REGULAR
                        && nextScreen?.style == ScreenStyle.REGULAR) {
                        CommerceContainerViewState.ScreenAnimation.FORWARD
                    } else {
                        CommerceContainerViewState.ScreenAnimation.NONE
                    }
                }
                else -> {
                    CommerceContainerViewState.ScreenAnimation.NONE
                }
            }
        }
        // Without a header, pageNumber is left unchanged.
        return currentViewState.copy(
            currentScreenId = result.id, loadScreenAnimation = screenAnimation, progress = false
        )
    }

    /**
     * The button is enabled and repriced only when its event names at least one available SKU. A
     * null event counts as no SKUs and returns the item untouched.
     */
    private fun updateButtonData(item: LegacyButtonData, availableSkus: Map<String, Product>): LegacyButtonData =
        if (availableSkus.keys.intersect(item.event?.skus() ?: emptySet()).isNotEmpty()) {
            item.copy(
                text = updateSkuPrices(item.text, item.textWithSkus, availableSkus),
                enabled = true
            )
        } else {
            item
        }

    /**
     * The subscription argument reaches only top-level PrismTextData. Groups recurse through
     * updateScreenGroupData, which passes no subscription.
     */
    private fun updateItemText(
        item: CommerceComponentDetail,
        availableSkus: Map<String, Product> = mapOf(),
        subscription: String? = null
    ): CommerceComponentDetail =
        when (item) {
            is LegacyButtonData -> updateButtonData(item, availableSkus)
            is LegacyGroupedCallToActionData -> updateScreenGroupedCallToActionData(item, availableSkus)
            is PrismButtonData -> updatePrismButtonData(item, availableSkus)
            is GroupData -> updateScreenGroupData(item, availableSkus)
            is PrismTextData -> updatePrismTextData(item, availableSkus, subscription)
            else -> item
        }

    private fun updatePrismButtonData(
        item: PrismButtonData,
        availableSkus: Map<String, Product>
    ): PrismButtonData =
        if (availableSkus.keys.intersect(item.event?.skus() ?: emptySet()).isNotEmpty()) {
            item.createCopy(
                enabled = true,
                text = updateSkuPrices(item.text, item.textWithSkus, availableSkus)
            )
        } else {
            item
        }

    /**
     * Four cases. Spannable text with products gets prices, and spannable text without products
     * gets the subscription. Plain text without products gets the subscription, and plain text
     * with products gets prices from textWithReplacements.
     */
    private fun updatePrismTextData(
        item: PrismTextData, availableSkus: Map<String, Product>, subscription: String?
    ): CommerceComponentDetail =  when {
        availableSkus.isNotEmpty() && item.spannableStringBuilder != null -> {
            item.copy(
                spannableStringBuilder = updateSkuPrices(item.spannableStringBuilder, availableSkus)
            )
        }
        item.spannableStringBuilder != null && availableSkus.isEmpty() -> {
            item.copy(
                spannableStringBuilder = updateSubscription(
                    item.spannableStringBuilder,
                    subscription
                )
            )
        }
        availableSkus.isEmpty() && item.spannableStringBuilder == null -> {
            item.copy(text = updateSubscription(item.text, item.textWithReplacements, subscription))
        }
        else -> {
            item.copy(text = updateSkuPrices(item.text, item.textWithReplacements, availableSkus))
        }
    }

    private fun updateProductDetails(
        item: CommerceComponentDetail,
        availableSkus: Map<String, Product> = mapOf()
    ): CommerceComponentDetail {
        when (item) {
            is CommerceItemComponent -> {
                // A null or empty sku leaves productDetails as it was. A sku missing from the map
                // sets it to null.
                if (item.sku.isNullOrEmpty().not()) {
                    item.productDetails = availableSkus[item.sku ?: ""]
                }
            }
            is com.evtetec.commerce.prism.components.data.GroupData -> {
                // Groups are rebuilt through updateItems so nested items get details too.
                return updateScreenGroupDataProductDetails(item, availableSkus)
            }
        }

        return item
    }

    private fun updateScreenGroupData(
        item: com.evtetec.commerce.prism.components.data.GroupData,
        availableSkus: Map<String, Product>
    ): CommerceComponentDetail {
        return item.updateItems(item.items.map { updateItemText(it, availableSkus) })
    }

    private fun updateScreenGroupDataProductDetails(
        item: com.evtetec.commerce.prism.components.data.GroupData,
        availableSkus: Map<String, Product>
    ): CommerceComponentDetail {
        return item.updateItems(item.items.map { updateProductDetails(it, availableSkus) })
    }

    private fun updateScreenGroupedCallToActionData(
        item: LegacyGroupedCallToActionData, availableSkus: Map<String, Product>
    ): LegacyGroupedCallToActionData {
        // Checks the inner button's SKUs here, and updateButtonData checks them again before
        // repricing.
        return if (availableSkus.keys.intersect(item.groupedCallToActionButton.event?.skus() ?: setOf()).isNotEmpty()) {
            item.copy(groupedCallToActionButton = updateButtonData(item.groupedCallToActionButton, availableSkus))
        } else {
            item
        }
    }

    /**
     * Replaces every "{subscriptionType}" in the markup and capitalizes the result when it starts
     * with the subscription. Example: "{subscriptionType} plan" with "monthly" gives "Monthly
     * plan". A null or blank subscription returns text, not the markup.
     */
    @SuppressLint("DefaultLocale")
    private fun updateSubscription(
        text: String, textWithMarkup: String, subscription: String? = null
    ) = if (!subscription.isNullOrBlank()) {
        textWithMarkup.replace("{subscriptionType}", subscription).let { replace ->
            if (replace.indexOf(subscription) == 0 && replace.isNotEmpty()) {
                replace[0].toString().uppercase() + replace.substring(1)
            } else {
                replace
            }
        }
    } else text

    private fun updateSubscription(
        spannable: CharSequence, subscription: String? = null
    ): SpannableStringBuilder {
        // Works on a new builder, so the caller's spannable is not modified.
        val spannableStringBuilder = SpannableStringBuilder(spannable)
        return if (!subscription.isNullOrBlank()) {
            spannableStringBuilder.updateSpans(
                "{subscriptionType}", subscription
            )
        } else {
            spannableStringBuilder
        }
    }

    /**
     * When text equals the markup, the markup is returned unchanged. Example: "Only {sku1}
     * yearly", with sku1 mapped to a product concatenating to "USD4.99", gives "Only $4.99
     * yearly".
     */
    private fun updateSkuPrices(
        text: String, textWithMarkup: String, availableSkus: Map<String, Product>
    ): String {
        var replaced = textWithMarkup
        if (text != replaced) {
            for ((sku, product) in availableSkus) {
                replaced = replaced.replace(
                    "{${sku}}", renewOfferReplacement(product)
                ).replace(RENEW_OFFER_SKU, renewOfferReplacement(product))
            }
        }

        return replaced
    }

    private fun updateSkuPrices(
        spannable: CharSequence, availableSkus: Map<String, Product>
    ): SpannableStringBuilder {
        // Applies each product in map order, with each pass reading the previous pass's output.
        var spanBuilder = SpannableStringBuilder(spannable)
        availableSkus.forEach { (sku, product) ->
            spanBuilder = spanBuilder
                .updateSpans("{${sku}}", renewOfferReplacement(product))
                .updateSpans(RENEW_OFFER_SKU, renewOfferReplacement(product))
        }
        return spanBuilder
    }

    /**
     * Replaces occurrences one at a time. StyleSpans and the first ForegroundColorSpan touching
     * the template range are re-set over the full length of the new text.
     */
    private fun SpannableStringBuilder.updateSpans(
        stringToReplace: String, newString: String
    ): SpannableStringBuilder {
        // find the index of the template
        var index = indexOf(stringToReplace)
        val spanStringLength = stringToReplace.length
        val priceStringLength = newString.length

        while (index != -1) {
            // used for recycling spans (bold, colors, etc...)
            val spans = getSpans(index, index + spanStringLength, StyleSpan::class.java)
            val colors = getSpans(index, index + spanStringLength, ForegroundColorSpan::class.java)

            // replace the template {productId} with the new price string
            replace(index, index + spanStringLength, newString)

            // recycle spans instead of using new ones
            spans.forEach { span ->
                setSpan(span, index, index + priceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // if the template had an custom color, apply it to the price string
            colors.firstOrNull()?.run {
                this@updateSpans.setSpan(this, index, index + priceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Searches again from the start. The loop ends because each pass removes one
            // occurrence.
            index = indexOf(stringToReplace)

            // if the new string contains the old string, then we will be stuck in an infinite loop searching
            if (newString.contains(stringToReplace)) {
                // When the replacement contains the template, only the first occurrence is
                // replaced and any others stay in the text.
                break
            }
        }
        return this
    }

    /**
     * Result types not listed here return the current state unchanged. RedeemCode fills
     * availableProducts from the current screen, while RedeemCodeForProduct and CancelRedemption
     * clear it.
     */
    override fun create(
        currentViewState: CommerceContainerViewState, result: CommerceContainerResult
    ): CommerceContainerViewState = when (result) {
        is CommerceContainerResult.Initialize -> initialize(result)
        is CommerceContainerResult.Route -> route(currentViewState, result)
        is CommerceContainerResult.AvailableProducts -> availableProducts(result, currentViewState)
        is CommerceContainerResult.PurchaseSuccess -> currentViewState.copy(progress = true)
        is CommerceContainerResult.Restore -> currentViewState.copy(
            progress = true, restoring = true
        )
        is CommerceContainerResult.RestoreError -> currentViewState.copy(
            progress = false, restoring = false
        )
        is CommerceContainerResult.RestoredPurchases -> currentViewState.copy(progress = false)
        is CommerceContainerResult.ExistingSubscriptionFound -> currentViewState.copy(progress = false)
        is CommerceContainerResult.LoadError -> currentViewState.copy(
            commerceArguments = result.arguments, loadingError = true, progress = false
        )
        is CommerceContainerResult.RedeemCode -> currentViewState.copy(
            availableProducts = findProducts(currentViewState)
        )
        is CommerceContainerResult.RedeemCodeForProduct -> currentViewState.copy(availableProducts = emptySet())
        is CommerceContainerResult.CancelRedemption -> currentViewState.copy(availableProducts = emptySet())
        else -> currentViewState
    }
}
