/*
 * Retrofit call fetching a bet response from a URL given per call, as a Single.
 */
package com.melrolio.fantasyservice.espnbet

import com.melrolio.fantasyservice.espnbet.model.BetResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface BetConfigApi {
    @GET
    fun config(@Url url: String) : Single<BetResponse>
}
