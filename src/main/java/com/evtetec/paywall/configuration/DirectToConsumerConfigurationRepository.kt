/*
 * Retrofit GET endpoint that takes the complete URL on each call and emits the response as a
 * String.
 */
package com.evtetec.paywall.configuration

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface DirectToConsumerConfigurationRepository {

    @GET
    fun directToConsumerConfiguration(
        @Url fullUrl: String
    ): Single<String>

}
