/*
 * Wraps the OneID identity SDK in RxJava streams for the app. Most methods start from the OneID
 * instance held by the session repository and continue on ioScheduler, or on the main thread when
 * an SDK screen is opened. Callback-based SDK calls are bridged through RxOneIdCallback: the SDK
 * call is made in doOnSubscribe, so nothing happens until the caller subscribes. Outcomes of the
 * login, profile and anonymous flows become OneIdEvent values, which are pushed into a private
 * subject merged with the repository's events, and logout waits on that merged stream. Top-level
 * helpers turn SDK guest, session, error and locale values into app types.
 */
package com.evtetec.mydisney

import com.evtetec.CookieService
import com.evtetec.courier.Courier
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.id.android.Guest
import com.evtetec.id.android.GuestCallbackData
import com.evtetec.id.android.Marketing
import com.evtetec.id.android.NotInitialized
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDError
import com.evtetec.id.android.OptionalConfigs
import com.evtetec.id.android.TokenCallbackData
import com.evtetec.id.android.UpdateProfileCallbackData
import com.evtetec.identity.core.FailureReason
import com.evtetec.identity.core.IdentityBasicProfile
import com.evtetec.identity.core.IdentityResult
import com.evtetec.log.DevLog
import com.evtetec.mydisney.extensions.userCancelled
import com.evtetec.mydisney.repository.OnboardingRepository
import com.evtetec.mydisney.repository.OneIdGuestRepository
import com.evtetec.mydisney.util.OneIdException
import com.evtetec.mydisney.util.RxOneIdCallback
import com.evtetec.mydisney.util.createException
import com.evtetec.telx.event.ErrorEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OneIdService(
    private val oneIdSessionRepository: OneIdSessionRepository,
    private val oneIdGuestRepository: OneIdGuestRepository,
    private val onboardingRepository: OnboardingRepository,
    private val cookieService: CookieService,
    private val rootCourier: Courier,
    private val ioScheduler: Scheduler = Schedulers.io()
) {

    /**
     * A PublishSubject keeps no history, so a subscriber sees only events emitted after it
     * subscribes. It is fed by launchAnonymousLogin and by the two callback-to-event transformers.
     */
    private val eventSubject = PublishSubject.create<OneIdEvent>()

    /** A stream of [OneIdEvent] */
    fun events(): Observable<OneIdEvent> = oneIdSessionRepository.events().mergeWith(eventSubject)

    /**
     * Emits the current session first, then reads the session again after every event from
     * events(). distinctUntilChanged drops a read that is equal to the previous one, so an event
     * that leaves the session unchanged produces no emission.
     */
    fun sessionUpdateEvents(): Observable<OneIdSession> =
        session().toObservable().mergeWith(events().flatMapSingle { session() }).distinctUntilChanged()

    /**
     * Check if user passed the initial onboarding screen
     *
     * @return a [Single] with result, a [Boolean] telling if user passed onboarding
     */
    fun hasPassedOnboarding(): Single<Boolean> = onboardingRepository.hasPassedOnboarding()

    /**
     * Sets if the user passed onboarding.
     * @return A [Completable] triggering the request, and no result values is emitted.
     */
    fun hasPassedOnboarding(value: Boolean): Completable = onboardingRepository.hasPassedOnboarding(value)

    /** A current [OneIdSession] */
    fun session(): Single<OneIdSession> = oneId().map(OneID::toOneIdSession)

    /** A current [OneIdSession] */
    suspend fun sessionCoroutines(): OneIdSession = withContext(Dispatchers.IO) {
        (oneId().blockingGet()).toOneIdSession()
    }

    /** A current [OneIdGuest] object */
    fun oneIdGuestFromCache(): Single<OneIdGuest> = oneId().map {
        // A OneID with no guest yields emptyGuestObject(), which has empty strings and no
        // marketing items.
        it.toCachedGuest()
    }

    /**
     * Trigger the service to refresh the [OneIdGuest] object if the user is logged in.
     */
    fun refreshGuestData(requestData: OneIdRequestData, forceRefresh: Boolean = false) =
        oneId().flatMapCompletable { refreshGuestIfLoggedIn(requestData, forceRefresh, it) }

    /** A [Maybe] with [String] id token value */
    fun idToken(): Maybe<String> {
        // The callback is created on each call to idToken(); the token request itself is only sent
        // once fetchIdToken's result is subscribed.
        val callback = RxOneIdCallback<TokenCallbackData>()
        return oneId().flatMapMaybe { callback.fetchIdToken(it) }
    }

    /**
     * An analogue to [OneID.launchIdentityFlow] using Rx stream
     *
     * @param requestData The data holding the activity that launches the flow
     * @return a [Single] that wraps the [OneIdEvent]
     */
    fun launchIdentityFlow(requestData: OneIdRequestData): Single<OneIdEvent> {
        // The callback's result is the Single that completes once the SDK invokes this callback
        // with the outcome of the flow.
        val callback = RxOneIdCallback<GuestCallbackData>()

        return oneIdSessionRepository
            .oneIdSession
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Starting the flow in doOnSubscribe ties the SDK launch to subscription, and
                // because of the observeOn above, the launch happens on the main thread.
                callback.result.doOnSubscribe { disposable ->
                    val optionalConfigs = OptionalConfigs.OptionalConfigsBuilder()
                        .displayOptions(requestData.activity.isDarkModeEnabled())
                        .build()
                    it.launchIdentityFlow(
                        requestData.activity,
                        optionalConfigs = optionalConfigs,
                        callback = callback
                    )
                }
            }
            .compose(authenticationDataToOneIdEvent())
    }

    /**
     * Emits the [OneIdEvent.AnonymousLogin] event to the event stream.
     *
     * @return a [Single] that wraps the [OneIdEvent]
     */
    fun launchAnonymousLogin(): Single<OneIdEvent> {
        // The event reaches eventSubject only when this Single is subscribed, so calling the
        // method without subscribing publishes nothing.
        return Single.just<OneIdEvent>(OneIdEvent.AnonymousLogin).doOnSuccess {
            eventSubject.onNext(OneIdEvent.AnonymousLogin)
        }
    }

    /**
     * Removes all user cookies.
     */
    fun removeCookies() = cookieService.removeAllCookies()

    /**
     * Logs out the user by calling [OneID.logout], removing all cookies with [cookieService] and resets onboarding
     * state. The logout event is emitted once it is received from the event stream.
     */
    fun logout(): Single<OneIdEvent> {
        // zipWith subscribes to this filtered stream before the session source, so the listener is
        // in place before OneID.logout runs. Example: if events emit Login and then Logout, only
        // Logout passes, and it is paired with the OneID. firstOrError fails if the stream ends
        // without a Logout.
        val observable = events().filter { it.isLogoutEvent() }.firstOrError()
        return observable
            .zipWith(oneIdSessionRepository.oneIdSession.doOnSuccess(OneID::logout))
            .flatMap(logoutCookiesAndOnboarding())
    }

    /**
     * Works like launchIdentityFlow, but opens the SDK profile screen and maps its result through
     * updateDataToOneIdEvent.
     */
    fun updateAccount(requestData: OneIdRequestData): Single<OneIdEvent> {
        val callback = RxOneIdCallback<UpdateProfileCallbackData>()

        return oneIdSessionRepository
            .oneIdSession
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                callback.result.doOnSubscribe { disposable ->
                    val optionalConfigs = OptionalConfigs.OptionalConfigsBuilder()
                        .displayOptions(requestData.activity.isDarkModeEnabled())
                        .build()
                    it.launchProfile(
                        requestData.activity,
                        callback = callback,
                        optionalConfigs = optionalConfigs
                    )
                }
            }
            .compose(updateDataToOneIdEvent())
    }

    /**
     * Asks the repository to initialize OneID again with retry enabled; the emitted value is
     * discarded and only completion or error is reported.
     */
    fun retryOneIdInitialization(): Completable =
        oneIdSessionRepository.initializeOneId(retry = true).ignoreElement()

    @Throws(OneIdException::class)
    fun userLoggedIn(): Boolean {
        // Runs synchronously. If OneID is not initialized, it initializes once and tries again.
        // Any throwable, including one from that second attempt, is sent to rootCourier as an
        // ErrorEvent and rethrown wrapped in OneIdException.
        try {
            val oneId = try {
                OneID.shared()
            } catch (e: NotInitialized) {
                //try to initialize and get OneId once more
                DevLog.warn(
                    e,
                    "OneID is not initialized, trying to initialize and get the instance again."
                )
                oneIdSessionRepository.initializeOneId()
                OneID.shared()
            }
            // check user logged in
            return oneId.isLoggedIn
        } catch (e: Throwable) {
            val msg = "Unexpected OneID error detected"
            rootCourier.send(ErrorEvent(msg, e))
            throw OneIdException(msg, e)
        }
    }

    /**
     * Operators that follow this call run on ioScheduler, which defaults to Schedulers.io() and
     * can be replaced through the constructor.
     */
    private fun oneId() = oneIdSessionRepository
        .oneIdSession
        .observeOn(ioScheduler)

    private fun refreshGuestIfLoggedIn(
        requestData: OneIdRequestData,
        forceRefresh: Boolean,
        oneId: OneID,
    ): Completable {
        // A logged-out user completes at once, and no guest refresh is requested.
        return if (oneId.isLoggedIn) {
            oneIdGuestRepository.refreshGuestObject(oneId, requestData, true, forceRefresh)
        } else {
            Completable.complete()
        }
    }

    /**
     * Defined on the callback so that it can hand itself to getToken as this@fetchIdToken. A
     * logged-out user gets an empty Maybe, and the SDK is never called.
     */
    private fun RxOneIdCallback<TokenCallbackData>.fetchIdToken(oneId: OneID): Maybe<String> {
        return if (oneId.isLoggedIn.not()) {
            Maybe.empty()
        } else {
            result
                .doOnSubscribe { oneId.getToken(callback = this@fetchIdToken, forceRefresh = false) }
                .flatMapMaybe { it.toIdToken() }
        }
    }

    /**
     * Maps the SDK result to an event and publishes it to eventSubject on success only; errors go
     * to the subscriber and are not published.
     */
    private fun authenticationDataToOneIdEvent(): SingleTransformer<GuestCallbackData, OneIdEvent> {
        return SingleTransformer { single ->
            single.flatMap {
                it.mapGuestCallbackToEvent()
            }.doOnSuccess { event ->
                eventSubject.onNext(event)
            }
        }
    }

    private fun updateDataToOneIdEvent(): SingleTransformer<UpdateProfileCallbackData, OneIdEvent> {
        return SingleTransformer { single ->
            single.flatMap {
                it.mapUpdateProfileToEvent()
            }.doOnSuccess { event ->
                eventSubject.onNext(event)
            }
        }
    }

    /**
     * Used in flatMap after the zip: it removes cookies, then marks onboarding as not passed, then
     * emits the event from the pair. The OneID half of the pair is not used.
     */
    private fun logoutCookiesAndOnboarding(): (Pair<OneIdEvent, OneID>) -> Single<OneIdEvent> =
        {
            cookieService.removeAllCookies()
                .andThen(onboardingRepository.hasPassedOnboarding(false))
                .andThen(Single.just(it.first))
        }

    private companion object {

        private fun OneID.toCachedGuest(): OneIdGuest {
            return getGuest()?.toDisneyIdGuest() ?: emptyGuestObject()
        }

        private fun TokenCallbackData.toIdToken(): Maybe<String> {
            // If either the token or its idToken is null, the result is an empty Maybe rather than
            // an error.
            val token = token?.idToken ?: return Maybe.empty()
            return Maybe.just(token)
        }

        private fun GuestCallbackData.mapGuestCallbackToEvent(): Single<OneIdEvent> {
            // Order matters: cancellation is checked before success. A success with accountCreated
            // true gives CreateAccount, while accountCreated false or null gives Login. Any other
            // failure becomes an error built from the callback's error.
            return when {
                userCancelled() -> Single.just(OneIdEvent.Close)
                success && accountCreated == true -> Single.just(OneIdEvent.CreateAccount)
                success -> Single.just(OneIdEvent.Login)
                else -> Single.error(error.createException())
            }
        }

        private fun UpdateProfileCallbackData.mapUpdateProfileToEvent(): Single<OneIdEvent> {
            // A present guest takes precedence over changes. Example: success with both guest and
            // changes set and no error gives AccountUpdated. Any error or failure gives Close,
            // never an error.
            return when {
                success && guest != null && error == null -> Single.just(OneIdEvent.AccountUpdated)
                success && changes != null && error == null -> Single.just(OneIdEvent.AccountDeleted)
                else -> Single.just(OneIdEvent.Close)
            }
        }

        private fun OneIdEvent.isLogoutEvent() = this == OneIdEvent.Logout
    }
}

/**
 * Used when OneID has no guest, so callers always receive a non-null OneIdGuest.
 */
internal fun emptyGuestObject(): OneIdGuest {
    return OneIdGuest(
        "", "", "", emptyList()
    )
}

/**
 * Null SDK fields become empty strings or an empty marketing list, so the result never holds
 * nulls.
 */
internal fun Guest.toDisneyIdGuest(): OneIdGuest {
    return OneIdGuest(
        displayName = displayName?.displayName ?: "",
        email = profile?.email ?: "",
        region = profile?.region ?: "",
        marketingItems = marketing?.map { it.toOneIdMarketing() } ?: emptyList()
    )
}

/**
 * Logs the failure, then maps the error code. Example: "USER_CANCELLED" gives USER_CANCELLED. A
 * null receiver or an unknown code gives UNKNOWN, with an empty message and no throwable.
 */
fun OneIDError?.toIdentityResult(): IdentityResult<IdentityBasicProfile> {
    DevLog.error("Failure to sign in: $this")
    val failureReason = when (this?.code) {
        "INVALID_STATE" -> FailureReason.INVALID_STATE

        "USER_CANCELLED" -> FailureReason.USER_CANCELLED

        else -> FailureReason.UNKNOWN
    }

    return IdentityResult.Failure(
        reason = failureReason,
        message = this?.message ?: "",
        throwable = this?.throwable
    )
}

/**
 * Example: Locale("en", "GB") gives en-UK, Locale("en", "CA") gives en-US, Spanish in any country
 * gives es-LA, and an unlisted language such as French falls back to en-US.
 */
fun Locale.toOneIdLanguagePreference(): String {
    return when (language) {
        LANGUAGE_ENGLISH -> { if (Locale.UK.country == country) ONEID_LANGUAGE_ENGLISH_UK else ONEID_LANGUAGE_ENGLISH_US }
        LANGUAGE_SPANISH -> ONEID_LANGUAGE_SPANISH_LATIN_AMERICAN
        LANGUAGE_NETHERLANDS -> ONEID_LANGUAGE_NETHERLANDS
        LANGUAGE_PORTUGUESE -> ONEID_LANGUAGE_PORTUGUESE_BRAZILIAN
        else -> ONEID_LANGUAGE_ENGLISH_US
    }
}

private fun Marketing.toOneIdMarketing(): OneIdMarketing {
    return OneIdMarketing(
        code,
        status,
        subscribed,
        textID
    )
}

/**
 * s2Token is empty when there is no guest. entitlements stays null when either the guest or its
 * entitlement list is null; otherwise each productId is turned into a String.
 */
internal fun OneID.toOneIdSession(): OneIdSession {

    val guest = getGuest()
    return OneIdSession(
        swid = getSWID(),
        s2Token = guest?.s2 ?: "",
        entitlements = guest?.entitlements?.let { entitlements ->
            entitlements.map { entitlement ->
                OneIdEntitlement(
                    entitlement.productId.toString(), // Converting productId to String
                    entitlement.digitalAssetName,
                    entitlement.digitalAssetSourceName
                )
            }
        }
    )
}

/**
 * One second, expressed in milliseconds.
 */
const val ONE_ID_THROTTLE_TIME_IN_MILLIS = 1000L
private const val LANGUAGE_ENGLISH = "en"
private const val LANGUAGE_SPANISH = "es"
private const val LANGUAGE_NETHERLANDS = "nl"
private const val LANGUAGE_PORTUGUESE = "pt"
private const val ONEID_LANGUAGE_ENGLISH_US = "en-US"
private const val ONEID_LANGUAGE_ENGLISH_UK = "en-UK"
private const val ONEID_LANGUAGE_SPANISH_LATIN_AMERICAN = "es-LA"
private const val ONEID_LANGUAGE_NETHERLANDS = "nl-NL"
private const val ONEID_LANGUAGE_PORTUGUESE_BRAZILIAN = "pt-BR"
private const val ENVIRONMENT_QA = "QA"
private const val ENVIRONMENT_STAGING = "STAGING"
