package com.melrolio.fantasyservice.location

import com.evtetec.courier.Courier
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.http.GET

class LocationRepository(
        configuration: ConfigurationClient,
        baseUrl: String,
        val courier: Courier
) {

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
