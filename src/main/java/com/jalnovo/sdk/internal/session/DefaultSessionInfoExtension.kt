package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.session.OfflineFallbackData
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.session.SessionInfoStorage
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The [SessionInfoExtension] over the [SessionInfoUpdater]: the session is the local one where it
 * is preferred and stands, else the one looked up (and stored) for the current access token; the
 * server time is the device's clock until a server date has been saved.
 */
class DefaultSessionInfoExtension @Inject internal constructor(
    private val sessionInfoUpdater: SessionInfoUpdater,
    private val sessionInfoStorage: SessionInfoStorage,
    private val accessTokenProvider: AccessTokenProvider
) : SessionInfoExtension {

    override fun getSession(transaction: ServiceTransaction, preferLocal: Boolean): Single<Session> {
        val lookup = accessTokenProvider.getAccessToken(transaction)
            .flatMap { accessToken -> lookupSessionInfo(this, transaction, accessToken) }
        return if (preferLocal) {
            sessionInfoUpdater.getLocalSession().switchIfEmpty(lookup)
        } else {
            lookup
        }
    }

    override fun getServerTime(): DateTime =
        sessionInfoUpdater.getServerTime() ?: DateTime.now(DateTimeZone.UTC)

    override fun getOfflineFallbackData(): OfflineFallbackData = sessionInfoStorage.getOfflineFallbackData()

    override fun getFeatureFlags(): Maybe<Map<String, Any>> = sessionInfoUpdater.getFeatureFlags()

    companion object {
        /**
         * The session of [accessToken], looked up and stored by the updater.
         */
        @JvmStatic
        fun lookupSessionInfo(
            extension: DefaultSessionInfoExtension,
            transaction: ServiceTransaction,
            accessToken: String
        ): Single<Session> = extension.sessionInfoUpdater.updateLocalSession(transaction, accessToken)
    }
}
