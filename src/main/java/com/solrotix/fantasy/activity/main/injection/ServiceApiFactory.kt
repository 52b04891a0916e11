/*
 * Holds two Dagger factories that each build a service object and return it typed as Any.
 * ServiceApiFactory configures a client with a base URL and standard query parameters, then
 * creates a ProductApi from it. ServiceApiFactory2 assembles a FantasyUserInfoProvider from the
 * service subcomponent, the OneID service and the courier. Both resolve their providers again on
 * each get() call.
 */
package com.solrotix.fantasy.activity.main.injection

import com.melrolio.fantasyservice.StandardQueryParameters
import com.evtetec.api.product.ProductApi
import com.evtetec.courier.Courier
import com.evtetec.mydisney.OneIdService
import com.evtetec.net.RetrofitClient
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.injection.ServiceModule
import com.solrotix.fantasy.webapp.FantasyUserInfoProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlin.Pair

class ServiceApiFactory(
    val module: ServiceModule,
    val baseUrlBaseProvider: Provider<String>,
    val clientProvider: Provider<RetrofitClient>,
    val standardQueryParametersProvider: Provider<StandardQueryParameters>,
    val versionProvider: Provider<String>,
) : Factory<Any> {
    override fun get(): Any {
        val baseUrl = baseUrlBaseProvider.get()
        val client = clientProvider.get()
        val standardQueryParameters = standardQueryParametersProvider.get()
        val apiVersion = versionProvider.get()

        // The base URL is set on the builder before the chain. The three requestQueryParameter
        // calls then add the default, base and version parameters in that order, with the injected
        // API version paired under the key "version".
        val builder = client.newBuilder()
        builder.baseUrl(baseUrl)
        return builder
            .requestQueryParameter(standardQueryParameters.defaultQueryParameter)
            .requestQueryParameter(standardQueryParameters.baseQueryParameter)
            .requestQueryParameter(Pair("version", apiVersion))
            .build()
            .create(ProductApi::class.java).apply {
                // The created API is passed to Preconditions.checkNotNullFromProvides before it is
                // returned. The apply block still returns the API itself.
                Preconditions.checkNotNullFromProvides(this)
            }
    }
}

class ServiceApiFactory2(
    val module: PresenterModule,
    val serviceSubcomponent: Provider<FantasyServiceSubcomponent>,
    val oneIdService: Provider<OneIdService>,
    val requestDataProvider: Provider<*>,
    val courierProvider: Provider<Courier>,
) : Factory<Any> {

    override fun get(): Any {
        val component = serviceSubcomponent.get()
        val service = oneIdService.get()
        val courier = courierProvider.get()

        // Unlike the other dependencies, requestDataProvider is passed as the provider itself
        // without calling get(). purchaseProvider is read from the subcomponent resolved above.
        return FantasyUserInfoProvider(
            oneIdServiceProvider = service,
            purchaseProvider = component.purchaseProvider,
            requestDataProvider = requestDataProvider,
            courier = courier
        )
    }
}
