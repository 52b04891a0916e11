/*
 * Gathers the user info the web app's auth layer needs by zipping three sources into
 * UserInfoCombiner: the OneID session, the cached OneID guest after a refresh attempt, and a
 * session token string. Each remote call is retried once.
 */
package com.solrotix.fantasy.webapp

import com.evtetec.courier.Courier
import com.evtetec.cuento.webapp.auth.disney.models.UserInfo
import com.evtetec.cuento.webapp.auth.disney.models.UserInfoProvider
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.purchase.FentatiaPurchaseProvider
import com.evtetec.telx.event.ErrorEvent
import io.reactivex.Single
import javax.inject.Provider

class FantasyUserInfoProvider(
    private val oneIdService: OneIdService,
    private val purchaseProvider: FentatiaPurchaseProvider,
    private val oneIdRequestDataProvider: Provider<OneIdRequestData>,
    private val courier: Courier
) : UserInfoProvider {

    override fun retrieveUserInfo(disneyEspnTokenStateChanged: Boolean): Single<UserInfo> {

        val sessionSingle = oneIdService.session().retry(1L)

        // A failed guest refresh is reported through courier and then swallowed, so the cached
        // guest is still read afterwards and may be stale.
        val oneIdSingle =
            oneIdService.refreshGuestData(oneIdRequestDataProvider.get(), true).retry(1L)
                .doOnError { courier.send(ErrorEvent("Failed to refresh OneID guest data", it)) }.onErrorComplete()
                .andThen(oneIdService.oneIdGuestFromCache())

        // When the token state has changed, the token fetch is skipped and an empty string is used
        // instead.
        val disneySingle = if (disneyEspnTokenStateChanged) {
            Single.just("")
        } else {
            // The JWT is the SDK session's access token; without an active session the token
            // request fails, and errors yield an empty string.
            purchaseProvider.bamSession.sessionToken
                .retry(1L)
                .onErrorReturnItem("")
        }

        // printStackTrace only logs the failure; the error still reaches the subscriber.
        return Single.zip(sessionSingle, oneIdSingle, disneySingle, UserInfoCombiner())
            .doOnError {
                it.printStackTrace()
            }
    }
}
