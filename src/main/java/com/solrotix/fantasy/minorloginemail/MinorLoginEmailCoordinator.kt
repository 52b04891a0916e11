/*
 * Sends a minor-login email notification for the logged-in OneId session, gated by a remote config
 * flag. setUpListener has to run first: it watches the config and, on each true value, calls
 * listenForLogins. listenForLogins sends after every login or account-creation event and also runs
 * a one-time check for a session that is already logged in. Each true emission adds another set of
 * subscriptions beside any already running. All subscriptions share one CompositeDisposable, and
 * every failure is reported through the courier as MinorLoginEmailFailed.
 */
package com.solrotix.fantasy.minorloginemail

import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository
import com.evtetec.courier.Courier
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.fantasygames.minorlogin.MinorLoginEmailService
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdService
import com.solrotix.fantasy.application.telemetry.events.MinorLoginEmailFailed
import com.solrotix.fantasy.sharedPreferences.PreferencesHolder
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MinorLoginEmailCoordinator(
    private val cuentoBootstrapService: CuentoConfigRepository,
    private val ageSignalsService: AgeSignalsService,
    private val oneIdService: OneIdService,
    private val minorLoginEmailService: MinorLoginEmailService,
    private val sharedPreferences: PreferencesHolder,
    private val courier: Courier
) {
    private val ioScheduler: Scheduler = Schedulers.io()
    /**
     * clear() disposes the subscriptions but leaves the container usable, so setUpListener can be
     * called again after clearDisposables.
     */
    private val disposables = CompositeDisposable()

    /**
     * Completes without sending anything when the session is not logged in, because the filter
     * turns it into an empty Maybe.
     */
    fun loadActiveSession(): Completable {
        return oneIdService.session()
            .subscribeOn(ioScheduler)
            .filter { it.loggedIn }
            .flatMapCompletable { session ->
                minorLoginEmailService.postMinorLoginEmailNotification(session.swid, session.s2Token)
            }
    }

    /**
     * While the config's minor-login-email flag is on, sends the email after each login or account
     * creation, and once for a session already logged in until that check has been recorded.
     */
    fun setUpListener() {
        // A false value only skips listenForLogins; it does not stop listeners started by an
        // earlier true value.
        disposables.add(
            cuentoBootstrapService.configRepository.data()
                .map { it.ageVerification.minorLoginEmailEnabled }
                .subscribe({ enabled -> if (enabled) listenForLogins() }, ::onFailure)
        )
    }

    fun clearDisposables() {
        disposables.clear()
    }

    private fun listenForLogins() {
        // An error from any send ends the whole event subscription through flatMapCompletable, so
        // later logins send nothing until listenForLogins runs again.
        disposables.add(
            oneIdService.events()
                .filter { it == OneIdEvent.Login || it == OneIdEvent.CreateAccount }
                .flatMapCompletable { loadActiveSession() }
                .subscribe({}, ::onFailure)
        )
        // The flag is written only when the post completes. A failed post leaves it false, and so
        // does a logged-out session, whose filter leaves nothing to post. The check then runs
        // again on the next listenForLogins.
        if (!sharedPreferences.preferences.getBoolean(AUTOMATIC_MINOR_LOGIN_CHECKED, false)) {
            disposables.add(
                oneIdService.session()
                    .subscribeOn(ioScheduler)
                    .filter { it.loggedIn }
                    .flatMapCompletable { session ->
                        minorLoginEmailService.postMinorLoginEmailNotification(session.swid, session.s2Token)
                            .doOnComplete {
                                sharedPreferences.preferences.edit().putBoolean(AUTOMATIC_MINOR_LOGIN_CHECKED, true).apply()
                            }
                    }
                    .subscribe({}, ::onFailure)
            )
        }
    }

    private fun onFailure(throwable: Throwable) {
        courier.send(MinorLoginEmailFailed(throwable))
    }

    private companion object {
        const val AUTOMATIC_MINOR_LOGIN_CHECKED = "automaticMinorLoginChecked"
    }
}
