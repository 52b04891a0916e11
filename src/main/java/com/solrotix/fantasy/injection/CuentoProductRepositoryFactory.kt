/*
 * Dagger factory that resolves the product API and takes the SessionIdProviderFactory result on
 * each get, passing both to ServiceModule.providesCuentoProductRepository to build a
 * CuentoProductRepository.
 */
package com.solrotix.fantasy.injection

import com.evtetec.api.product.ProductApi
import com.evtetec.commerce.CuentoProductRepository
import dagger.internal.Factory
import dagger.internal.Provider

class CuentoProductRepositoryFactory(
    val module: ServiceModule,
    val productApiProvider: Provider<ProductApi>,
    val functionProvider: SessionIdProviderFactory,
) : Factory<CuentoProductRepository> {

    override fun get(): CuentoProductRepository =
        module.providesCuentoProductRepository(productApiProvider.get(), functionProvider.get())
}
