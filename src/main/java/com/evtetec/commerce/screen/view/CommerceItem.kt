package com.evtetec.commerce.screen.view

import com.evtetec.purchase.Product

/**
 * This represents a common interface between objects that represent some commerce item.
 */
interface CommerceItem {
    val sku: String?
    var productDetails: Product?
}
