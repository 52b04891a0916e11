/*
 * Adapts a SponsorshipToObservable to RxJava's Function interface, so each incoming sponsorship
 * becomes an observable emitting the startup event for it.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.melrolio.fantasyservice.cuentoconfig.model.SplashSponsorship
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class SponsorshipObservableMapper(
    private val function: SponsorshipToObservable
) : Function<SplashSponsorship, ObservableSource<MainEvent>> {
    override fun apply(t: SplashSponsorship): ObservableSource<MainEvent> = function(t)
}
