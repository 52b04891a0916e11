/*
 * Supplies Dagger bindings for the media player's telemetry sessions. The TelxSessionViewModel is
 * created per MviScope from the media player session set and stored by the fragment's
 * ViewModelProvider. The courier and analytics callback providers both read from that view model.
 * The courier wraps the fullscreen activity courier with the session couriers, and the callback
 * comes from an AdobeTelxSession.
 */
package com.evtetec.mediaplayer.player.telx.injection

import androidx.fragment.app.Fragment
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
import dagger.Module
import dagger.Provides

@Module
class DisneyMediaPlayerSessionModule {
    @Provides
    fun provideAdobeTelxSessionAnalyticsCallback(telxSessionViewModel: TelxSessionViewModel): SessionAnalyticsCallback {
        // At least one AdobeTelxSession must be registered, because first() throws
        // NoSuchElementException on an empty result; if several match, only the first is used.
        return telxSessionViewModel.findSessionsByType(AdobeTelxSession::class.java).first().analyticsCallback
    }

    @Provides
    @MviScope
    @CourierNode("COURIER_MEDIA_PLAYER")
    fun provideMediaPlayerCourier(@CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY") parent: Courier, telxSessionViewModel: TelxSessionViewModel): Courier {
        return ConstantContextCourier(telxSessionViewModel.addSessionCouriers(parent), Unit)
    }

    @Provides
    @MviScope
    fun provideTelxSessionViewModel(
        fragment: Fragment,
        @TelxSessionSet("TELX_SESSION_MEDIA_PLAYER_SET")
        telxSessions: Set<@JvmSuppressWildcards TelxSession>
    ): TelxSessionViewModel {
        val factory = ViewModelProviderFactoryBuilder()
            .add(TelxSessionViewModel::class.java) { TelxSessionViewModel(telxSessions) }
            .build()
        // The factory lambda runs only when the fragment has no stored instance, so later calls
        // get the existing view model and its sessions.
        return ViewModelProvider(fragment, factory).get(TelxSessionViewModel::class.java)
    }
}
