/*
 * Fetches session info under one service transaction, taken fresh from the provider on each call:
 * it first gets an access token, then hands it to the session client under the "{accessToken}"
 * key.
 */
package com.fentatia.sdk4.internal.session

import com.fentatia.sdk4.internal.annotations.SdkScope
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.internal.token.AccessTokenProvider
import com.fentatia.sdk4.session.SessionInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

@SdkScope
class DefaultSessionManager @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val sessionClient: SessionClient,
    private val tokenProvider: AccessTokenProvider
): SessionManager {
    override fun getSessionInfo(): Single<SessionInfo> {
        val transaction = transactionProvider.get()
        // The token request is subscribed on the io scheduler, so the chain does not start on the
        // caller's thread.
        return tokenProvider.getAccessToken(transaction).subscribeOn(Schedulers.io())
            .flatMap { accessToken ->
                sessionClient.getSessionInfo(transaction, mapOf("{accessToken}" to accessToken))
            }
    }
}
