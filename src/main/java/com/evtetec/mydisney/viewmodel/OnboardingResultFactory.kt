/*
 * Turns onboarding intents into result streams: setup and configuration intents emit one result at
 * once, while login, registration and register-later launch a flow through the service, mark
 * onboarding as passed unless the flow was closed, and map the outcome to Complete or NoOp. Each
 * flow sends events on the courier when subscribed, on success and on error. Only Complete leads
 * to a side effect in the side effect factory.
 */
package com.evtetec.mydisney.viewmodel

import com.evtetec.courier.Courier
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.event.AnonymousLoginErrorEvent
import com.evtetec.mydisney.event.AnonymousLoginEvent
import com.evtetec.mydisney.event.LaunchAnonymousLoginEvent
import com.evtetec.mydisney.event.LaunchLoginEvent
import com.evtetec.mydisney.event.LaunchRegistrationEvent
import com.evtetec.mydisney.event.LoginCancelledEvent
import com.evtetec.mydisney.event.LoginErrorEvent
import com.evtetec.mydisney.event.LoginEvent
import com.evtetec.mydisney.event.RegistrationCancelledEvent
import com.evtetec.mydisney.event.RegistrationErrorEvent
import com.evtetec.mydisney.event.RegistrationEvent
import com.evtetec.mydisney.view.OnboardingIntent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class OnboardingResultFactory @Inject constructor(
        private val oneIdService: OneIdService,
        private val oneIdRequestDataProvider: Provider<OneIdRequestData>,
        private val courier: Courier
) : MviResultFactory<OnboardingIntent, OnboardingResult> {

    /**
     * Initialize and ConfigurationChanged emit exactly one result synchronously; the other intents
     * each build a new stream, so every such intent starts its own flow once subscribed.
     */
    override fun create(intent: OnboardingIntent): Observable<OnboardingResult> =
            when (intent) {
                is OnboardingIntent.Initialize -> Observable.just(
                        OnboardingResult.Initialize)
                is OnboardingIntent.Registration -> buildRegistration()
                is OnboardingIntent.Login -> buildLogin()
                is OnboardingIntent.RegisterLater -> buildRegisterLater()
                is OnboardingIntent.ConfigurationChanged -> Observable.just(OnboardingResult.ConfigurationChanged(intent.configuration))
            }

    private fun buildLogin(): Observable<OnboardingResult> {
        // The request data comes from the provider when buildLogin is called, not at subscription.
        // The event is held back until hasPassedOnboarding completes, so a failure there fails the
        // stream and reaches doOnError.
        return oneIdService.launchIdentityFlow(oneIdRequestDataProvider.get())
                .flatMap { oneIdEvent ->
                    hasPassedOnboarding(oneIdEvent).andThen(Single.just(oneIdEvent))
                }
                .doAfterSuccess { oneIdEvent ->
                    if (oneIdEvent == OneIdEvent.Login || oneIdEvent == OneIdEvent.CreateAccount) {
                        // This runs after the result has been passed downstream, so subscribers
                        // see Complete before LoginEvent is sent; the flag is true only for
                        // CreateAccount.
                        courier.send(LoginEvent(oneIdEvent == OneIdEvent.CreateAccount))
                    }
                }
                .map {
                    // Close yields NoOp, which produces no side effect, so onboarding stays open;
                    // every other event yields Complete.
                    if (it == OneIdEvent.Close) {
                        courier.send(LoginCancelledEvent)
                        OnboardingResult.NoOp
                    } else {
                        OnboardingResult.Complete
                    }
                }
                .doOnSubscribe { courier.send(LaunchLoginEvent("onboarding")) }
                .doOnError { courier.send(LoginErrorEvent(it)) }
                .toObservable()
    }

    private fun buildRegisterLater(): Observable<OnboardingResult> {
        // Same shape as buildLogin, but with no request data and no branching on the event.
        return oneIdService.launchAnonymousLogin()
                .flatMap { oneIdEvent ->
                    hasPassedOnboarding(oneIdEvent).andThen(Single.just(oneIdEvent))
                }
                .doOnSuccess {
                    courier.send(AnonymousLoginEvent)
                }
                .map<OnboardingResult> {
                    // The explicit type argument widens the Single to OnboardingResult to match
                    // the return type; every event that gets through maps to Complete.
                    OnboardingResult.Complete
                }
                .doOnSubscribe {
                    courier.send(LaunchAnonymousLoginEvent)
                }
                .doOnError {
                    courier.send(AnonymousLoginErrorEvent(it))
                }
                .toObservable()
    }

    private fun buildRegistration(): Observable<OnboardingResult> {
        // Mirrors buildLogin step for step, sending the registration variants of each event
        // instead.
        return oneIdService.launchIdentityFlow(oneIdRequestDataProvider.get())
                .flatMap { oneIdEvent ->
                    hasPassedOnboarding(oneIdEvent).andThen(Single.just(oneIdEvent))
                }
                .doAfterSuccess { oneIdEvent ->
                    if (oneIdEvent == OneIdEvent.Login || oneIdEvent == OneIdEvent.CreateAccount) {
                        courier.send(RegistrationEvent(oneIdEvent == OneIdEvent.CreateAccount))
                    }
                }
                .map {
                    if (it == OneIdEvent.Close) {
                        courier.send(RegistrationCancelledEvent)
                        OnboardingResult.NoOp
                    } else {
                        OnboardingResult.Complete
                    }
                }
                .doOnSubscribe { courier.send(LaunchRegistrationEvent) }
                .doOnError { courier.send(RegistrationErrorEvent(it)) }
                .toObservable()
    }

    // Closing the flow does not mark onboarding as passed.
    private fun hasPassedOnboarding(oneIdEvent: OneIdEvent): Completable {
        return when {
            // For any other event the service is told onboarding passed, and the caller waits on
            // that Completable before the event continues.
            oneIdEvent == OneIdEvent.Close -> Completable.complete()
            else -> oneIdService.hasPassedOnboarding(true)
        }
    }

}
