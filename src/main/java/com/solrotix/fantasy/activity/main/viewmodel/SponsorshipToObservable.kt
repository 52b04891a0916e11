/*
 * Maps a splash sponsorship to an observable that emits one BeginStartupFlow event carrying it and
 * then completes.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.melrolio.fantasyservice.cuentoconfig.model.SplashSponsorship
import io.reactivex.Observable

internal class SponsorshipToObservable : (SplashSponsorship) -> Observable<MainEvent> {
    override fun invoke(sponsorship: SplashSponsorship): Observable<MainEvent> {
        return Observable.just(MainEvent.BeginStartupFlow(sponsorship))
    }
}
