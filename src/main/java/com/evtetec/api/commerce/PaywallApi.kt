/*
 * Retrofit endpoint fetching a paywall Flow from a caller-supplied URL with an action. Optional
 * parameters left null are omitted from the query string.
 */
package com.evtetec.api.commerce

import com.evtetec.api.commerce.model.Flow
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PaywallApi {
    @GET fun paywall(@Url url: String, @Query("action") action: String, @Query("hasDeviceSubscription") subscription: Boolean? = null, @Query("isLoggedIn") loggedIn: Boolean? = null, @Query("contentId") contentId: String? = null, @Query("payment_state") paymentState: Int? = null): Single<Flow>
}
