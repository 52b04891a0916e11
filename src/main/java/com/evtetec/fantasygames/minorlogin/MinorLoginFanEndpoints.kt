/*
 * Retrofit endpoint for the minor-login notification; the swid fills the path segment.
 */
package com.evtetec.fantasygames.minorlogin

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MinorLoginFanEndpoints {
    /**
     * The relative path resolves against the base URL, and the Completable ignores any response
     * body.
     */
    @POST("apis/v2/fans/{swid}/notifications/minorLogin")
    fun postMinorLogin(
        @Path("swid") swid: String,
        @Body request: MinorLoginEmailRequestBody,
    ): Completable
}
