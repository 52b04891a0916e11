package com.evtetec.api.commerce

import com.evtetec.api.commerce.model.Flow
import io.reactivex.Single
import retrofit2.http.f
import retrofit2.http.t
import retrofit2.http.y

interface PaywallApi {
    /**
     * The optional arguments default to null so callers pass only what they know. The url argument
     * gives the full endpoint.
     */
    @f fun paywall(@y url: String, @t("action") action: String, @t("hasDeviceSubscription") subscription: Boolean? = null, @t("isLoggedIn") loggedIn: Boolean? = null, @t("contentId") contentId: String? = null, @t("payment_state") paymentState: Int? = null): Single<Flow>
}
