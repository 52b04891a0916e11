/*
 * Sets up telemetry for the player. A view model holds the injected telemetry sessions. The
 * COURIER_MEDIA_PLAYER courier is derived from the fullscreen activity's courier through that view
 * model, and the analytics callback comes from the AdobeTelxSession instance.
 */
package com.evtetec.mediaplayer.player.local.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.p0

import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.TelxSessionSet
import com.evtetec.mediaplayer.player.local.telx.AdobeTelxSession
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.TelxSession
import com.evtetec.telx.TelxSessionViewModel
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback

@Suppress("unused")
class DisneyMediaPlayerSessionModule {
    /**
     * Takes the first AdobeTelxSession found; first() throws NoSuchElementException when there is
     * none.
     */
    fun provideAdobeTelxSessionAnalyticsCallback(telxSessionViewModel: TelxSessionViewModel): SessionAnalyticsCallback =
        (telxSessionViewModel.findSessionsByType(AdobeTelxSession::class.java).first() as AdobeTelxSession).analyticsCallback

    @MviScope
    @CourierNode(COURIER_MEDIA_PLAYER)
    fun provideMediaPlayerCourier(@CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY") parent: Courier,
                                  telxSessionViewModel: TelxSessionViewModel): Courier {
        // The parent courier goes through the view model's addSessionCouriers before being wrapped
        // in ConstantContextCourier with Unit.
        return ConstantContextCourier(telxSessionViewModel.addSessionCouriers(parent), Unit)
    }

    @MviScope
    fun provideTelxSessionViewModel(fragment: Fragment, @TelxSessionSet(TELX_SESSION_MEDIA_PLAYER_SET) telxSessions: Set<@JvmSuppressWildcards TelxSession>): TelxSessionViewModel {
        // The factory registers only TelxSessionViewModel, built from the injected session set.
        val viewModelFactory = ViewModelProviderFactoryBuilder().add(TelxSessionViewModel::class.java) {
            TelxSessionViewModel(telxSessions)
        }.build()
        return p0(fragment, viewModelFactory).get(TelxSessionViewModel::class.java)
    }
}
