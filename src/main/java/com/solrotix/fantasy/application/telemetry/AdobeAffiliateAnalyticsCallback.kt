/*
 * Answers affiliate analytics queries from the latest LoginData emitted by the observable it
 * subscribes to on construction. Until the first emission the stored status is null, so the
 * getters give their unauthenticated answers. Stream errors go to the courier as WarningEvents,
 * and the last status is kept. Calling destroy() disposes the subscription, which freezes the
 * status.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.courier.Courier
import com.evtetec.telx.event.WarningEvent
import com.solrotix.watch.sdk.data.LoginData
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * [SessionAffiliateAnalyticsCallback] backed by the latest provider login status.
 */
internal class AdobeAffiliateAnalyticsCallback(
    loginData: Observable<LoginData>,
    courier: Courier
): SessionAffiliateAnalyticsCallback {
    override fun affiliateName(): String? {
        return "not authenticated"
    }

    override fun authType(): SessionAffiliateAnalyticsCallback.AuthenticationType? {
        // Any status other than LoggedInSuccess, including null before the first emission, maps to
        // UNAUTHENTICATED.
        return if (providerLoginStatus is LoginData.LoggedInSuccess) {
            SessionAffiliateAnalyticsCallback.AuthenticationType.AUTHENTICATED
        } else {
            SessionAffiliateAnalyticsCallback.AuthenticationType.UNAUTHENTICATED
        }
    }

    override fun affiliateId(): String? {
        // The explicit cast is needed because a mutable property can't be smart-cast. The fallback
        // is the text "null", not a null reference.
        return if (providerLoginStatus is LoginData.LoggedInSuccess) {
            (providerLoginStatus as LoginData.LoggedInSuccess).loggedInAffiliatedData.id
        } else "null"
    }

    override fun affiliateAbbreviation(): String? {
        return if (providerLoginStatus is LoginData.LoggedInSuccess) {
            (providerLoginStatus as LoginData.LoggedInSuccess).loggedInAffiliatedData.abbreviation
        } else "null"
    }

    override fun productSubscriptions(): String? {
        return null
    }

    /**
     * Initializers and init blocks run in declaration order, so both fields exist before the init
     * block subscribes.
     */
    private var providerLoginStatus: LoginData? = null
    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(
            loginData.subscribe({
                providerLoginStatus = it
            }, {
                // After onError the subscription ends, so later login changes are not seen.
                courier.send(WarningEvent(it))
            })
        )
    }

    fun destroy() {
        compositeDisposable.dispose()
    }
}
