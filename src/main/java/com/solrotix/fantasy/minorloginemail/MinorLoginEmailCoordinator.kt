package com.solrotix.fantasy.minorloginemail

import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository
import com.evtetec.courier.Courier
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.fantasygames.minorlogin.MinorLoginEmailService
import com.evtetec.mydisney.OneIdService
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
    /**
     * Session lookup and email sending are subscribed on the IO scheduler, so callers must observe
     * results on their own thread.
     */
    private val ioScheduler: Scheduler = Schedulers.io()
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
}
