package com.melrolio.fantasyservice.location

import com.evtetec.courier.Courier
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.http.GET

/**
 * The IP lookup service under the name its Dagger provider and the privacy code use (same
 * /capmon/GetDE/ endpoint, same constructor and courier); countryCode() and ipBasedLocation() come from it.
 */
class LocationRepository(
        configuration: ConfigurationClient,
        baseUrl: String,
        courier: Courier
) : IpLookupService(configuration, baseUrl, courier) {

    /**
     * The response body is taken as a plain String.
     */
    interface GeoApi {
        @GET("/capmon/GetDE/")
        fun fetchCountry(): Single<String>
    }

    /**
     * baseUrl must be a valid absolute URL, or toHttpUrl throws. The leading slash in the path
     * replaces any path in baseUrl.
     */
    val service: GeoApi = configuration.createRetrofit(
            baseUrl.toHttpUrl()
    ).create(GeoApi::class.java)
}
