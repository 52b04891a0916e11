/*
 * Dagger factory for PaywallApi that resolves the base URL, Retrofit client, standard query
 * parameters and API version on each get and passes them to ServiceModule.providePaywallApi.
 */
package com.solrotix.fantasy.injection

import com.evtetec.api.commerce.PaywallApi
import com.evtetec.net.RetrofitClient
import com.melrolio.fantasyservice.StandardQueryParameters
import com.solrotix.fantasy.application.injection.FantasyServiceModule_ProvidePaywallApiVersionFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class PaywallApiFactory(
    val module: ServiceModule,
    val baseUrlProvider: Provider<String>,
    val retrofitClientProvider: Provider<RetrofitClient>,
    val standardQueryParametersProvider: Provider<StandardQueryParameters>,
    paywallApiVersionFactory: FantasyServiceModule_ProvidePaywallApiVersionFactory,
) : Factory<PaywallApi> {

    /**
     * The generated version factory is stored under its Provider<String> type so get can resolve
     * it like the other inputs.
     */
    val paywallApiVersionProvider: Provider<String> = paywallApiVersionFactory

    override fun get(): PaywallApi {
        val api = module.providePaywallApi(
            baseUrlProvider.get(),
            retrofitClientProvider.get(),
            standardQueryParametersProvider.get(),
            paywallApiVersionProvider.get()
        )
        // Throws NullPointerException when the module returns null instead of handing on a null
        // API.
        Preconditions.checkNotNullFromProvides(api)
        return api
    }
}
