/*
 * Creates an ESPNPaywallRepository from six providers, resolving each one on every get() and
 * passing the results in constructor order. The paywall URL comes as a function returning
 * Single<String>, so the repository receives the URL source rather than a resolved string.
 */
package com.solrotix.fantasy.injection

import com.evtetec.api.commerce.PaywallApi
import com.evtetec.commerce.espn.ESPNPaywallRepository
import com.evtetec.commerce.mapper.PaywallDataMapper
import com.evtetec.entitlement.AccountHoldRepository
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.model.core.repository.ProductRepository
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Single

class PaywallRepositoryFactory(
    private val module: ServiceModule,
    private val paywallApi: Provider<PaywallApi>,
    private val paywallDataMapper: Provider<PaywallDataMapper>,
    private val productRepository: Provider<ProductRepository>,
    private val accountHoldRepository: Provider<AccountHoldRepository>,
    private val paywallUrlProvider: Provider<() -> Single<String>>,
    private val identityProvider: Provider<IdentityProvider<*>>,
) : Factory<ESPNPaywallRepository> {
    /**
     * A new repository is constructed per call, and nothing is cached here.
     */
    override fun get(): ESPNPaywallRepository {
        return ESPNPaywallRepository(paywallApi.get(), paywallDataMapper.get(), productRepository.get(), accountHoldRepository.get(), paywallUrlProvider.get(), identityProvider.get())
    }
}
