/*
 * Turns account session changes into a stream of ProfileUpdate values. A BehaviorSubject holds the
 * current account id, with empty meaning no account; it is fed once from the current session and
 * then from session-change events. profileUpdateEvents drops repeated ids, and for each new one it
 * fetches a device-id profile or a consent-token profile on the IO dispatcher. switchMap drops the
 * result of an older fetch when a newer id arrives. The initialized flag is set after the first
 * emission and marks later authenticated updates as after login.
 */
package com.evtetec.marketingprivacy.profile

import android.annotation.SuppressLint
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyLogs
import com.evtetec.log.DevLog
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.dss.orchestration.mutation.ConsentToken
import com.solrotix.dss.orchestration.usecase.CreateConsentTokenUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

/**
 * A [ProfileUpdate] provider for when the JalviVikSdk is in use
 */
public class ProfileUpdateProviderDs(
    private val jalviVikSession: EspnSessionApi,
    private val createConsentTokenUseCase: CreateConsentTokenUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Shared by every subscriber and never reset, so only the instance's first emitted update can
     * report false for an authenticated profile.
     */
    private var initialized = false

    /**
     * Both subscriptions start when the provider is constructed, and their disposables are not
     * kept.
     */
    @SuppressLint("CheckResult")
    private val dsSessionSubject =
        BehaviorSubject.create<String>()
            .apply {
                // If reading the session fails, the error is only logged and the subject may hold
                // no value until a session change arrives.
                rxSingle(ioDispatcher) { jalviVikSession.getSession() }
                    .map { accountIdOf(it) }
                    .toObservable()
                    // When initially subscribed to, if we don't have an account we want to emit empty
                    // as this is interpreted as anonymous
                    .subscribe({ onNext(it) }, { logInitialValueError(it) })

                // Change events with no new session info are skipped, and a new session without an
                // account emits empty, which switches the stream to the anonymous profile.
                jalviVikSession
                    .observeSessionChanged()
                    .filter { it.newSessionInfo != null }
                    .map { it.newSessionInfo?.account?.id.orEmpty() }
                    .subscribe({ onNext(it) }, { logSessionChangedError(it) })
            }

    /**
     * A [ProfileUpdate] [Observable].
     *
     * Upon subscription, it will emit the current profile
     */
    public fun profileUpdateEvents(): Observable<ProfileUpdate> =
        dsSessionSubject
            .distinctUntilChanged()
            .switchMap { accountIdOrEmpty ->
                if (accountIdOrEmpty.isEmpty()) {
                    // Anonymous updates always carry isAfterLogin false.
                    fetchAnonymousProfile().map { it.toProfileUpdate() }.toObservable()
                } else {
                    // For example, if the first id is "a1", the update has isAfterLogin false; if
                    // the id later changes to "a2", the update is true.
                    fetchAuthenticatedProfile().map { ProfileUpdate(it, initialized) }.toObservable()
                }
            }
            .doOnNext { initialized = true }
            .share()

    /**
     * Reads the session again instead of reusing the one that produced the empty id.
     */
    private fun fetchAnonymousProfile(): Single<ProfileSyncConfiguration> =
        rxSingle(ioDispatcher) { jalviVikSession.getSession() }
            .map { session -> session.toAnonymousProfile() }

    private fun fetchAuthenticatedProfile(): Single<ProfileSyncConfiguration> {
        // Creates a new consent token on each call, so every id switch makes one new request.
        return rxSingle(ioDispatcher) { createConsentTokenUseCase() }
            .map { it.toAuthenticatedProfile() }
    }

    private companion object {
        /**
         * Converts a [ConsentToken] to a [ProfileSyncConfiguration]
         */
        private fun ConsentToken.toAuthenticatedProfile() =
            ProfileSyncConfiguration(token, id, idType)

        private fun ProfileSyncConfiguration.toProfileUpdate() =
            ProfileUpdate(this, false)

        /**
         * Converts a [Session] to anonymous profile data
         */
        private fun Session.toAnonymousProfile() =
            ProfileSyncConfiguration("", device.id, DEVICE_ID_IDENTIFIER_TYPE)

        private fun accountIdOf(session: Session) = session.account?.id.orEmpty()

        /**
         * Logged at warn level, and the error does not reach subscribers.
         */
        private fun logInitialValueError(
            throwable: Throwable,
        ) = AuthDisneyLogs.logError(
            throwable,
            "ProfileUpdateProviderDs.dsSessionSubject initial value error: ",
            DevLog.warn,
        )

        private fun logSessionChangedError(
            throwable: Throwable,
        ) =
            AuthDisneyLogs.logError(
                throwable,
                "ProfileUpdateProviderDs.dsSessionSubject session changed error: ",
                DevLog.warn,
            )
    }
}

/**
 * Paired with the device id and an empty token in anonymous profiles.
 */
private const val DEVICE_ID_IDENTIFIER_TYPE = "DeviceId"
