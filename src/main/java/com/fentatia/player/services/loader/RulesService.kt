/*
 * Declares the config GET endpoint, with the environment as a path segment and the ETag sent as
 * If-None-Match. It returns the full Response so headers stay readable.
 */
package com.fentatia.player.services.loader

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal interface RulesService {
    @GET("{env}/android/1.0.0/config.json")
    fun rulesResponse(
        @Path("env")
        environment: String,
        @Header("If-None-Match")
        eTag: String?
    ): Observable<Response<List<Map<String, Any?>>>>
}
