/*
 * Fetches a WebAppConfig by GET from a caller-supplied URL as a one-shot RxJava Single.
 */
package com.evtetec.webapp.service.api

import com.evtetec.webapp.service.api.config.model.WebAppConfig
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface WebAppApi {
    @GET
    fun config(@Url url: String): Single<WebAppConfig>
}
