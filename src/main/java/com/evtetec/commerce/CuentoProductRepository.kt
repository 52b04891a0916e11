package com.evtetec.commerce

import com.evtetec.api.product.ProductApi
import com.evtetec.api.product.data.Product
import com.evtetec.api.product.data.Products
import com.evtetec.model.core.ProductPackage
import com.evtetec.model.core.repository.ProductRepository
import io.reactivex.Single

/**
 * Loads the product catalog from the product service: [productAllUrlProvider] gives the URL of
 * the full product list, which is fetched anew on each subscription.
 */
class CuentoProductRepository(
    private val productApi: ProductApi,
    private val productAllUrlProvider: () -> Single<String>
) : ProductRepository {

    override fun products(): Single<List<ProductPackage>> =
        productAllUrlProvider()
            .flatMap { url -> productApi.products(url) }
            .map { mapProducts(it) }

    companion object {
        /**
         * Keeps the service's order; each SKU is listed by its value.
         */
        @JvmStatic
        fun mapProducts(products: Products): List<ProductPackage> = products.products.map { it.toProductPackage() }

        private fun Product.toProductPackage() = ProductPackage(
            name = name,
            entitlement = entitlement,
            purchaseable = purchaseable,
            skus = skus.map { it.value },
            imageUrl = image.url,
            monthlySku = monthlySku,
            annualSku = annualSku,
            description = description
        )
    }
}
