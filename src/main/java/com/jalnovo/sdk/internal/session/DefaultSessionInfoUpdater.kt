/*
 * Keeps the cached session, feature flags and server date in step with the active-session GraphQL
 * query, and tells session listeners about changes. updateLocalSession runs the blocking query and
 * passes the result to mapResponseToSession. That method calls setSession and then saveServerDate,
 * and any error in the chain clears the cache. setSession and clear wait for listener emission,
 * and each emission is capped at one second. A separate in-memory list maps access tokens to
 * session ids and is never written to storage.
 */
package com.jalnovo.sdk.internal.session

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.graphql.GraphQlManagerBlocking
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events
import com.jalnovo.sdk.logging.MonotonicTimestampProvider
import com.jalnovo.sdk.orchestration.common.ActiveSessionResultWrapper
import com.jalnovo.sdk.orchestration.common.ServerDate
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.orchestration.common.SessionRequest
import com.jalnovo.sdk.orchestration.common.SessionRequestVariables
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.serverdate.ServerDateStorage
import com.jalnovo.sdk.session.CachedSessionData
import com.jalnovo.sdk.session.DefaultSessionApi
import com.jalnovo.sdk.session.FeatureFlagsChangedEvent
import com.jalnovo.sdk.session.OfflineFallbackData
import com.jalnovo.sdk.session.SessionApi
import com.jalnovo.sdk.session.SessionChangedEvent
import com.jalnovo.sdk.session.SessionInfoStorage
import com.jalnovo.sdk.session.parseServerDateToISO
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import org.joda.time.DateTime

class DefaultSessionInfoUpdater @Inject constructor(
    private val graphManager: GraphQlManagerBlocking,
    private val sessionStorage: SessionInfoStorage,
    private val serverDateStorage: ServerDateStorage,
    private val extensionProvider: ExtensionInstanceProvider,
    private val monotonicTimestampProvider: MonotonicTimestampProvider,
) : SessionInfoUpdater {

    /**
     * Pairs of access token and session id, oldest first; registerSessionId keeps it at ten
     * entries by dropping the head.
     */
    private val idToToken = mutableListOf<Pair<String, String>>()
    /**
     * Does nothing when no session is cached. Otherwise it clears storage and emits a change to
     * null, ignoring any error, including the timeout.
     */
    override fun clear() {
        sessionStorage.load()?.let { sessionInfo ->
            sessionStorage.clearSession()
            emitSessionInfoChangeEvent(sessionInfo.session, null)
                .ignoreElement()
                .onErrorComplete()
                .blockingAwait()
        }
    }

    override fun getFeatureFlags(): Maybe<Map<String, Any>> {
        return sessionStorage.load()
            ?.featureFlags
            ?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }

    override fun getLocalSession(): Maybe<Session> {
        return sessionStorage.load()
            ?.session
            ?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }

    override fun getOfflineFallbackData(): OfflineFallbackData? {
        return sessionStorage.getOfflineFallbackData()
    }

    /**
     * Estimates server time as the cached date plus the monotonic time elapsed since it was
     * fetched. For example, a date of 12:00:00 fetched at timestamp 5000 with the current
     * timestamp at 8000 gives 12:00:03. Returns null when no date is stored.
     */
    override fun getServerTime(): DateTime? {
        val cachedServerDate = serverDateStorage.load()
        val currentMonotonicTimestamp = monotonicTimestampProvider.getTimestamp()

        return cachedServerDate?.date?.plusMillis(
            currentMonotonicTimestamp.minus(
                cachedServerDate.dateFetchedMonotonicTimestamp
            )
        )
    }

    override fun getSessionId(accessToken: String): String? {
        // Linear search where the first match wins, so a token registered twice resolves to its
        // older session id until that entry is evicted.
        return idToToken.find { it.first == accessToken }?.second
    }

    override fun registerSessionId(sessionId: String?, accessToken: String?) {
        if (sessionId != null && accessToken != null) {
            // On the eleventh registration the first pair is removed, so ten remain. Calls with a
            // null argument never reach here.
            if (idToToken.size >= 10) {
                idToToken.removeAt(0)
            }
            idToToken.add(accessToken to sessionId)
        }
    }

    override fun saveServerDate(serverDate: String?) {
        // A null or unparseable date leaves the previously cached date and its timestamp
        // unchanged.
        val isoDate = parseServerDateToISO(serverDate)
        if (isoDate != null) {
            serverDateStorage.save(
                ServerDate(
                    date = isoDate,
                    dateFetchedMonotonicTimestamp = monotonicTimestampProvider.getTimestamp()
                )
            )
        }
    }

    override fun setSession(
        transaction: ServiceTransaction,
        session: Session?,
        featureFlags: Map<String, Any>?,
        storeSession: Boolean
    ) {
        // Loaded before any write so the events below can compare the old values with the new
        // ones.
        val oldInfo = sessionStorage.load()

        session?.let {
            // When storeSession is false and a session is already cached, only the feature flags
            // are saved and the cached session is kept.
            val infoToSave = if (storeSession || oldInfo?.session == null)
                session
            else
                oldInfo?.session

            // The stored feature flags are replaced even when featureFlags is null.
            sessionStorage.save(
                CachedSessionData(
                    infoToSave,
                    featureFlags
                )
            )
        }

        // A null session wipes the cache, but a non-null featureFlags still triggers the flags
        // event below.
        if (session == null) {
            sessionStorage.clearSession()
        }

        try {
            // The session event is awaited before the flags event. The flags event is skipped when
            // featureFlags is null.
            emitSessionInfoChangeEvent(oldInfo?.session, session).ignoreElement().blockingAwait()

            if (featureFlags != null) {
                emitFeatureFlagsChangeEvent(oldInfo?.featureFlags, featureFlags).blockingAwait()
            }
        } catch (e: RuntimeException) {
            val cause = e.cause
            if (cause != null) throw cause
        }
    }

    /**
     * Nothing runs until subscription. A failure in the query or in mapping the response clears
     * the cached session.
     */
    override fun updateLocalSession(transaction: ServiceTransaction, accessToken: String): Single<Session> {
        return Single.fromCallable {
            val sessionVariables = mapOf("{accessToken}" to accessToken)
            graphManager.queryBlocking<SessionRequestVariables, ActiveSessionResultWrapper>(
                transaction,
                SessionRequest.init(),
                sessionVariables,
                Events.ACTIVE_SESSION,
                ActiveSessionResultWrapper::class.java,
                null,
                null
            ) { it.orchestration.activeSession }
        }.map { sessionInfo ->
            mapResponseToSession(
                this,
                transaction,
                sessionInfo
            )
        }.doOnError { error ->
            LogDispatcher.w(transaction, error)
            //clear the session info it exists
            clear()
        }
    }

    /**
     * Runs the listener emission, then yields the new session or completes empty when it is null.
     * Any error, not only a timeout, is replaced by the TimeoutException below.
     */
    private fun emitSessionInfoChangeEvent(
        oldInfo: Session?,
        newInfo: Session?
    ): Maybe<Session> = Completable.fromAction {
        emitSessionInfoChangeEventBlocking(oldInfo, newInfo)
    }.andThen(newInfo.toMaybe())
        .timeout(1, TimeUnit.SECONDS)
        .onErrorResumeNext(
            Maybe.error<Session>(
                TimeoutException(
                    "Session info change event emission did not complete within one second. " +
                        "Please verify your SessionInfoChangedEvent listener is working correctly. "
                )
            )
        )

    private fun emitSessionInfoChangeEventBlocking(oldInfo: Session?, newInfo: Session?) {
        // Uses Session equality, so an unchanged session emits nothing. Only a DefaultSessionApi
        // extension is notified.
        if (newInfo != oldInfo) {
            extensionProvider.get(SessionApi::class.java)
                ?.takeIf { it is DefaultSessionApi }
                ?.let {
                    (it as DefaultSessionApi)
                        .onSessionChanged
                        .emit(SessionChangedEvent(oldInfo, newInfo))
                }
        }
    }


    private fun emitFeatureFlagsChangeEvent(
        currentFlags: Map<String, Any>?,
        newFlags: Map<String, Any>?,
    ): Completable =
        Completable.fromAction {
            emitFeatureFlagChangeEventBlocking(currentFlags, newFlags)
        }
            .timeout(1, TimeUnit.SECONDS)
            .onErrorResumeNext { featureFlagsTimeoutError(it) }


    /**
     * Unlike session events, this fires even when the old and new flags are equal.
     */
    private fun emitFeatureFlagChangeEventBlocking(currentFlags: Map<String, Any>?, newFlags: Map<String, Any>?) {
        extensionProvider.get(SessionApi::class.java)
            ?.let { it as? DefaultSessionApi }
            ?.onFeatureFlagsChanged
            ?.emit(FeatureFlagsChangedEvent(currentFlags, newFlags))
    }

    private fun Session?.toMaybe(): Maybe<Session> {
        return this?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    companion object {
        /**
         * The incoming error is ignored, so any failure surfaces as this TimeoutException.
         */
        private fun featureFlagsTimeoutError(it: Throwable): Completable {
            return Completable.error(
                TimeoutException(
                    "Feature flags change event emission did not complete within one second. " +
                            "Please verify your FeatureFlagsChangedEvent listener is working correctly. "
                )
            )
        }

        private fun mapResponseToSession(
            updater: DefaultSessionInfoUpdater,
            transaction: ServiceTransaction,
            sessionInfo: ResponseWithRegionAndDate<GraphQlResponse<ActiveSessionResultWrapper>>
        ): Session {
            // Throws when data is null, and that error reaches doOnError in updateLocalSession,
            // which clears the cache.
            val responseSession = sessionInfo.response.data!!.activeSession
            // The session is stored only when the response extensions carry a token. Otherwise an
            // already cached session is kept and only the flags are updated.
            updater.setSession(
                transaction,
                responseSession,
                sessionInfo.response.extensions.sdk?.featureFlags,
                sessionInfo.response.extensions.sdk?.token != null
            )

            updater.saveServerDate(sessionInfo.date)

            return responseSession
        }
    }
}
