/*
 * Retrofit GET for stored preferences, sent with identifier, tenant and authorization headers;
 * typed as Unit, so only the status and headers are kept.
 */
package com.solrotix.dataprivacy.onetrust

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface PreferencesService {

    @GET("v2/preferences")
    suspend fun fetchPreferences(
        @Header("identifier") identifier: String,
        @Header("tenantId") tenantId: String,
        @Header("Authorization") authorization: String,
        @Header("accept") accept: String
    ): Response<Unit>
}
