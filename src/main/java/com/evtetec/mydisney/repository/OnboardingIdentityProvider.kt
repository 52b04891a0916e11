/*
 * Adapts OneIdService to the IdentityProvider contract, turning service events and sessions into
 * IdentityState and IdentityResult values whose profile carries only the session's loggedIn flag.
 * state() replays the latest service event from a BehaviorSubject, while register, login and
 * deleteAccount share launchLightbox, which pairs each flow's outcome with a fresh session read
 * and also publishes cancellations to the stream behind error().
 */
package com.evtetec.mydisney.repository

import android.app.Activity
import com.evtetec.identity.core.IdentityBasicProfile
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.identity.core.IdentityResult
import com.evtetec.identity.core.IdentityState
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.evtetec.mydisney.util.OneIdException
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class OnboardingIdentityProvider(private val oneIdService: OneIdService) :
    IdentityProvider<IdentityBasicProfile> {

    /**
     * Subscribed at construction and seeded with Initialized, so state() subscribers get the
     * latest event at once; Close is dropped so closing a flow never replaces the last state.
     */
    private val behaviorState =
        BehaviorSubject.create<OneIdEvent>().also {
            oneIdService.events()
                .startWith(OneIdEvent.Initialized)
                .filter { it != OneIdEvent.Close }
                .subscribe(it)
        }

    /**
     * A PublishSubject, so failures are not replayed to later error() subscribers; concatMap in
     * error() flattens each queued stream in arrival order.
     */
    private val errorSubject = PublishSubject.create<Observable<IdentityResult.Failure<IdentityBasicProfile>>>()

    override fun error(): Observable<IdentityResult.Failure<IdentityBasicProfile>> {
        return errorSubject.concatMap { x -> x }
    }

    /**
     * Each remembered event triggers a new session read, so every emitted state pairs that event
     * with the session as read when it arrived.
     */
    override fun state(): Observable<IdentityState<IdentityBasicProfile>> =
        behaviorState.flatMap { oneIdEvent ->
            Observable.zip(
                oneIdService.session().toObservable(),
                Observable.just(oneIdEvent.toIdentityEvent()),
                BiFunction { session: OneIdSession, identityEvent: IdentityEvent ->
                    session to identityEvent
                }
            )
        }.map { (oneIdSession, identityEvent) ->
            IdentityState(
                IdentityBasicProfile(oneIdSession.loggedIn),
                identityEvent
            )
        }

    override fun register(activity: Activity): Single<IdentityResult<IdentityBasicProfile>> {
        return launchLightbox(activity) {
            oneIdService.launchIdentityFlow(it)
        }
    }

    override fun login(activity: Activity): Single<IdentityResult<IdentityBasicProfile>> {
        return launchLightbox(activity) {
            oneIdService.launchIdentityFlow(it)
        }
    }

    /**
     * loggedIn comes from the session read after logout completes rather than being forced to
     * false; errors from either call propagate unchanged.
     */
    override fun logout(): Single<IdentityResult<IdentityBasicProfile>> {
        return oneIdService.logout()
            .flatMap {
                oneIdService.session()
            }
            .map {
                IdentityResult.Success(
                    IdentityState(
                        IdentityBasicProfile(it.loggedIn),
                        IdentityEvent.LOGOUT
                    )
                )
            }
    }

    /**
     * Cookies are removed only for a successful ACCOUNT_DELETED result; an update or a
     * cancellation leaves them in place.
     */
    override fun deleteAccount(activity: Activity): Single<IdentityResult<IdentityBasicProfile>> {
        return launchLightbox(activity) {
            oneIdService.updateAccount(it)
        }
            .doOnSuccess { identityResult ->
                if (identityResult is IdentityResult.Success
                    && identityResult.state.event == IdentityEvent.ACCOUNT_DELETED
                ) {
                    oneIdService.removeCookies()
                }
            }
    }

    private fun launchLightbox(
        activity: Activity,
        launchFn: (oneIdRequestData: OneIdRequestData) -> Single<OneIdEvent>
    ): Single<IdentityResult<IdentityBasicProfile>> {
        // A Close event empties the stream at the filter, and switchIfEmpty turns that into
        // Failure(USER_CANCELLED, "user cancelled"), which is returned and also published to
        // error().
        return launchFn(OneIdRequestData(activity))
            .filter { it != OneIdEvent.Close }
            .flatMap { oneIdEvent ->
                Maybe.zip(
                    oneIdService.session().toMaybe(),
                    Maybe.just(oneIdEvent.toIdentityEvent()),
                    BiFunction { oneIdSession: OneIdSession, identityEvent: IdentityEvent ->
                        oneIdSession to identityEvent
                    })
            }.map<IdentityResult<IdentityBasicProfile>> { (oneIdSession, identityEvent) ->
                IdentityResult.Success<IdentityBasicProfile>(
                    IdentityState(
                        IdentityBasicProfile(oneIdSession.loggedIn),
                        identityEvent
                    )
                )
            }.switchIfEmpty(userCancelledFailure)
            .doOnSuccess {
                if (it is IdentityResult.Failure) {
                    errorSubject.onNext(Observable.just(it))
                }
            }
            .onErrorResumeNext {
                if (it is OneIdException && it.identityResult != null)
                    Single.just(it.identityResult)
                else
                    Single.error(it)
            }
    }
}
