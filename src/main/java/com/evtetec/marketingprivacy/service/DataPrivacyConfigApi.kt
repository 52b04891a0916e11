/*
 * Retrofit endpoint that fetches the data privacy config from a caller-supplied URL as a Single.
 */
package com.evtetec.marketingprivacy.service

import com.evtetec.marketingprivacy.data.DataPrivacyConfig

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface DataPrivacyConfigApi {
    @GET
    fun config(@Url url: String): Single<DataPrivacyConfig>
}
