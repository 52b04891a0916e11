/*
 * Builds the session pieces the media player screen shares. provideTelxSessionViewModel gets one
 * TelxSessionViewModel holding the injected session set. The other two methods read from that same
 * view model, so it must be provided first: provideMediaPlayerCourier layers the view model's
 * session couriers over the parent courier, and provideAdobeTelxSessionAnalyticsCallback takes the
 * analytics callback from one of its sessions.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import androidx.fragment.app.t
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.TelxSessionSet
import com.evtetec.mediaplayer.player.telx.AdobeTelxSession
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.TelxSession
import com.evtetec.telx.TelxSessionViewModel
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback

class BtmpSessionModule {

    @CourierNode("COURIER_MEDIA_PLAYER")
    @MviScope
    fun provideMediaPlayerCourier(
        @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY")
        parent: Courier,
        telxSessionViewModel: TelxSessionViewModel
    ): Courier {
        // The view model adds its session couriers on top of the parent courier, and the result is
        // wrapped with Unit as its constant context.
        val courier = telxSessionViewModel.addSessionCouriers(parent)
        return ConstantContextCourier(
            courier,
            Unit
        )
    }

    @MviScope
    fun provideTelxSessionViewModel(
        fragment: t,
        @TelxSessionSet("TELX_SESSION_MEDIA_PLAYER_SET")
        telxSessions: Set<@JvmSuppressWildcards TelxSession>
    ): TelxSessionViewModel {

        val provider = ViewModelProviderFactoryBuilder()
            .add(TelxSessionViewModel::class.java) {
                TelxSessionViewModel(telxSessions)
            }
            .build()

        // ViewModelProvider returns the instance already held by the given owner's store if there
        // is one, so the factory lambda and the telxSessions it captures are used only when the
        // view model is first created.
        return ViewModelProvider(fragment, provider).get(TelxSessionViewModel::class.java)
    }

    fun provideAdobeTelxSessionAnalyticsCallback(
        telxSessionViewModel: TelxSessionViewModel
    ): SessionAnalyticsCallback? {
        // Takes the first session of the searched type, so the set must hold at least one; first()
        // throws on an empty result.
        val adobeTelxSession = telxSessionViewModel
            .findSessionsByType(AdobeTelxSession::class.java)
            .first() as AdobeTelxSession
        return adobeTelxSession.getAnalyticsCallback()
    }
}
