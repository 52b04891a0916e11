/*
 * Converts a startup Throwable into the Observable of MainEvent for the main screen, choosing by
 * exception type. Play services, network and OneID failures go through the receiver's
 * fireInitializationFailure with a localized message and a typed error that carries a resource
 * error code. The two age-signal cases send a telemetry failure event and build an AppBlocked
 * event themselves. Any other throwable is re-emitted as an Observable error, so the caller's
 * error path still sees it.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.courier.Courier
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalBlockedException
import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeSignalsErrorException
import com.evtetec.helper.app.StringHelper
import com.evtetec.mydisney.util.OneIdException
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.fantasy.activity.browser.event.NetworkErrorEvent
import com.solrotix.fantasy.activity.main.AppBlockedInitializationError
import com.solrotix.fantasy.activity.main.BootStrapInitializationError
import com.solrotix.fantasy.activity.main.OneIdInitializationError
import com.solrotix.fantasy.activity.main.PlayServicesInitializationError
import com.solrotix.fantasy.application.telemetry.events.FantasyInitializationFailureEvent
import com.solrotix.fantasy.lm.football.R

import io.reactivex.Observable

/**
 * Maps initialization [Throwable]s to the corresponding initialization failure result;
 * unknown errors are passed on as an error.
 */
@Suppress("ComplexMethod")
internal class InitializationErrorMapper(
    private val receiver: ActivityMainResultFactory
) : (Throwable) -> Observable<MainEvent> {

    /**
     * Only the first matching type check in source order runs, so a throwable that fits several
     * types takes the earliest branch.
     */
    override fun invoke(throwable: Throwable): Observable<MainEvent> {
        val courier: Courier = receiver.courier
        val stringHelper: StringHelper = receiver.stringHelper

        return when (throwable) {
            is MainActivityException -> {
                // The Play Services result code from the exception goes into both the logged error
                // text and the returned error.
                courier.send(ErrorEvent("Play Service Error: ${throwable.code}", throwable))
                receiver.fireInitializationFailure(
                    stringHelper.retrieve(R.string.google_play_error_a2_2),
                    PlayServicesInitializationError(
                        errorCode = stringHelper.retrieve(R.string.google_play_error_code_a2_2),
                        playServicesResult = throwable.code,
                    )
                )
            }
            is MainViewModelException -> {
                // Network failures are logged with the fixed NetworkErrorEvent, not with an
                // ErrorEvent that wraps the throwable.
                courier.send(NetworkErrorEvent)
                receiver.fireInitializationFailure(
                    stringHelper.retrieve(R.string.network_error_p3),
                    BootStrapInitializationError(
                        errorCode = stringHelper.retrieve(R.string.network_error_code_p3),
                    )
                )
            }
            is OneIdException -> {
                // Unlike the other handled cases, the OneID branch sends no courier event.
                receiver.fireInitializationFailure(
                    stringHelper.retrieve(R.string.one_id_initialization_error_message),
                    OneIdInitializationError(
                        errorCode = stringHelper.retrieve(R.string.one_id_error_code),
                    )
                )
            }
            is AgeSignalBlockedException -> {
                val title = stringHelper.retrieve(R.string.age_band_blocking_title)
                val message = stringHelper.retrieve(R.string.age_band_blocking_message)
                val code = stringHelper.retrieve(R.string.age_signals_restricted_code)
                // Here the code is a fixed resource string and errorName stays null, unlike the
                // next branch, which reports the age-signals error's own code and name.
                val error = AppBlockedInitializationError(errorCode = code, errorName = null)
                courier.send(FantasyInitializationFailureEvent(error))
                // The event is emitted directly rather than through fireInitializationFailure,
                // with the same code that went into telemetry.
                Observable.just(MainEvent.AppBlocked(title, message, code))
            }
            is AgeSignalsErrorException -> {
                val title = stringHelper.retrieve(R.string.age_band_blocking_title)
                val message = stringHelper.retrieve(R.string.age_signals_retry_exhausted_message)
                // The code comes from the age-signals error via toString, so the user and
                // telemetry see that error's value rather than a resource string.
                val code = throwable.ageSignalsError.code.toString()
                val error = AppBlockedInitializationError(
                    errorCode = code,
                    errorName = throwable.ageSignalsError.name
                )
                courier.send(FantasyInitializationFailureEvent(error))
                Observable.just(MainEvent.AppBlocked(title, message, code))
            }
            else -> Observable.error(throwable)
        }
    }
}
