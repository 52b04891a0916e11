package com.evtetec.commerce.container.configuration

import com.evtetec.purchase.Product

/**
 * A mapping class which maps products to names
 */
interface ProductNameMapper {
    /**
     * Maps a set of products to a map keyed by name
     */
    fun mapProductNames(set: Set<Product>): Map<String, Product>
}
