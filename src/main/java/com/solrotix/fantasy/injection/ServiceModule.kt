/*
 * Module methods that build network-facing services: a OneId-backed onboarding identity provider
 * and the paywall Retrofit API, each created anew on every call from the factories that use them.
 */
package com.solrotix.fantasy.injection

import com.evtetec.api.commerce.PaywallApi
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.repository.OnboardingIdentityProvider
import com.evtetec.net.RetrofitClient
import com.melrolio.fantasyservice.StandardQueryParameters

class ServiceModule {

    fun providesOnboardingIdentityProvider(
        oneIdService: OneIdService
    ): OnboardingIdentityProvider = OnboardingIdentityProvider(oneIdService)

    /**
     * The version parameter is named version and carries the injected paywallApiVersion, so a
     * value of 2 would be sent as version=2 on each request.
     */
    fun providePaywallApi(
        baseUrl: String,
        retrofitClient: RetrofitClient,
        standardQueryParameters: StandardQueryParameters,
        paywallApiVersion: String
    ): PaywallApi {
        val builder = retrofitClient.newBuilder()
        builder.baseUrl(baseUrl)
        // Platform, app name and version query parameters are added to every request made through this
        // API.
        return builder
            .requestQueryParameter(standardQueryParameters.platform())
            .requestQueryParameter(standardQueryParameters.appName())
            .requestQueryParameter("version" to paywallApiVersion)
            .build()
            .create(PaywallApi::class.java)
    }
}
