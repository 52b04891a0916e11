/*
 * Contract for components with an optional SKU and mutable product details.
 */
package com.evtetec.commerce.prism.components

import com.evtetec.purchase.Product

interface CommerceItemComponent {
    val sku: String?
    var productDetails: Product?
}
