package com.evtetec.purchase

/**
 * [Product] contains common information related to a product purchase
 * across various payment processors.
 *
 * Params:
 * @productId The SKU
 * @price The price of the product
 * @currencyCode The currency of the product
 * @displayPrice The formatted version of the price with currency
 * @subscriptionPeriod The plan variant of the product (Monthly, ...)
 */
open class Product(
    open val productId: String,
    open val price: Double,
    open val currencyCode: String,
    open val displayPrice: String,
    open val subscriptionPeriod: String
) {

    /**
     * Returns a copy; with introductoryOffer, price is parsed from displayPrice after stripping
     * "$", so "$4.99" gives 4.99.
     */
    open fun handleIntroductoryOfferProduct(introductoryOffer: Boolean = false): Product {
        return Product(
            productId,
            priceFor(introductoryOffer),
            currencyCode,
            displayPrice,
            subscriptionPeriod
        )
    }
    /**
     * Converts the [Product] to [CheckoutTelxEvent]
     *
     * @param introductoryOffer if there is an introductoryOffer of the [Product]. Pass In item_introductory_variant
     * @return [CheckoutTelxEvent] with all attributes set
     */
    open fun toCheckoutTelxEvent(introductoryOffer:Boolean=false): CheckoutTelxEvent {
        return CheckoutTelxEvent(
            sku = productId,
            currency = currencyCode,
            price = priceFor(introductoryOffer),
            variant = subscriptionPeriod.subscriptionPeriodToVariant()
        )
    }

    /**
     * Uses the same price rule as toCheckoutTelxEvent; keep both in step so checkout and product
     * events agree.
     */
    open fun toProductTelxEvent(introductoryOffer:Boolean=false): ProductTelxEvent {
        return ProductTelxEvent(
            sku = productId,
            currency = currencyCode,
            price = priceFor(introductoryOffer),
            variant = subscriptionPeriod.subscriptionPeriodToVariant()
        )
    }
    /**
     * With introductoryOffer, the price is parsed from displayPrice after stripping "$"; a
     * displayPrice that does not parse, or no introductoryOffer, gives price.
     */
    private fun priceFor(introductoryOffer: Boolean): Double =
        if (introductoryOffer) displayPrice.replace(USA_CURRENCY_SYMBOL, "").toDoubleOrNull() ?: price else price

    companion object {
        /**
         * Only this symbol is stripped before parsing; other currency symbols stay in the string.
         */
        private const val USA_CURRENCY_SYMBOL = "$"
    }
}
