package com.evtetec.commerce.container.configuration

import com.evtetec.purchase.Product

/**
 * A default product name mapper which always returns no product names
 */
internal object UnsupportedProductNameMapper : ProductNameMapper {
    /**
     * Returns an empty map whatever products are given, including an empty set.
     */
    override fun mapProductNames(set: Set<Product>): Map<String, Product> = emptyMap()
}
