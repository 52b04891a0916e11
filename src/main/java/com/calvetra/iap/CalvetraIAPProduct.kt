package com.calvetra.iap

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Product data used to retrieve information about an in app purchase item
 */
class CalvetraIAPProduct {
    /**
     * The type of purchase.
     */
    @JsonClass(generateAdapter = false)
    @Keep
    enum class CalvetraIAPProductType {
        ENTITLED, // item owned permanently once purchased
        SUBSCRIPTION, // item renewed at a set interval
        /**
         * UNKNOWN is the fallback for items that are neither entitled nor subscriptions. Code that
         * switches on the type needs a branch for it.
         */
        UNKNOWN;
    }

    /**
     * Stock keeping unit (SKU)
     */
    lateinit var sku: String

    /**
     * Long description
     */
    lateinit var description: String

    /**
     * Short title, for cases when there isn't a lot of space
     */
    lateinit var title: String

    /**
     * Formatted, localised price
     */
    lateinit var localisedPrice: String

    /**
     * Retrieves the product type
     */
    lateinit var type:CalvetraIAPProductType

    /**
     * Pricing amount in micros
     */
    var priceAmountMicros:Long? = null

    /**
     * ISO 4217 currency code for price
     */
    var priceCurrencyCode:String? = null

    /**
     * Subscription period, specified in ISO 8601 format
     */
    var subscriptionPeriod:String? = null

    /**
     * Trial period, specified in ISO 8601 format
     */
    var freeTrialPeriod:String? = null

    /**
     * The 3 letter country code for the originally purchased country
     */
    var originCountry:String? = null

    /**
     * The original price that the item was purchased at for discounts
     */
    var originalPrice:String? = null

    /**
     * Product icon
     */
    var icon:String? = null

    /**
     * Every field used here is lateinit. Calling toString before sku, description and title are
     * assigned throws UninitializedPropertyAccessException.
     */
    override fun toString(): String {
        return "sku:$sku,description:$description,title:$title"
    }

    /**
     * Builder used to construct product objects
     * @param sku stock keeping unit (SKU)
     */
    class Builder(sku:String) {
        /**
         * Every setter writes into this one instance, and build hands back that same object.
         * Calling a setter after build changes the product already returned, and calling build
         * twice returns the same object twice.
         */
        private var product:CalvetraIAPProduct = CalvetraIAPProduct()

        /**
         * Only sku is set at construction. description, title, localisedPrice and type stay
         * unassigned until their setters run, and reading them first throws.
         */
        init {
            product.sku = sku
        }

        fun subscriptionPeriod(subscriptionPeriod:String?):Builder {
            product.subscriptionPeriod = subscriptionPeriod
            return this
        }

        fun priceCurrencyCode(priceCurrencyCode:String?):Builder {
            product.priceCurrencyCode = priceCurrencyCode
            return this
        }

        /**
         * The amount is in micros, so a price of 1.99 is passed as 1990000.
         */
        fun priceAmountMicros(priceAmountMicros:Long?):Builder {
            product.priceAmountMicros = priceAmountMicros
            return this
        }

        fun type(type:CalvetraIAPProductType):Builder {
            product.type = type
            return this
        }

        fun localisedPrice(localisedPrice:String):Builder {
            product.localisedPrice = localisedPrice
            return this
        }

        fun title(title:String):Builder {
            product.title = title
            return this
        }

        fun description(description:String):Builder {
            product.description = description
            return this
        }

        fun freeTrialPeriod(freeTrialPeriod:String?):Builder {
            product.freeTrialPeriod = freeTrialPeriod
            return this
        }

        fun originCountry(originCountry:String?):Builder {
            product.originCountry = originCountry
            return this
        }

        fun originalPrice(originalPrice:String?):Builder {
            product.originalPrice = originalPrice
            return this
        }

        fun icon(icon:String?):Builder {
            product.icon = icon
            return this
        }

        /**
         * Nothing checks the lateinit fields here. A product built without title, description,
         * localisedPrice or type only fails when one of them is later read.
         */
        fun build():CalvetraIAPProduct {
            return product
        }
    }
}
