/*
 * Exposes an IapProduct as a Product, deriving the price from its micro amount and taking its
 * localised price string.
 */
package com.evtetec.purchase

import com.jalvivik.iap.IapProduct
import com.jalnovo.iap.BaseIAPPurchase

data class FentatiaProduct(
    override val productId: String,
    val calvetraIAPProduct: IapProduct,
    val fentatiaIAPPurchase: BaseIAPPurchase? = null

) : Product(productId,
    calvetraIAPProduct.priceAmountMicros.priceMicrosToPrice(),
    "", calvetraIAPProduct.localisedPrice, "")
