/*
 * Declares the injection graph for the player screen's MVI cycle, typed to the player intents and
 * view state, with access to a system event interceptor.
 */
package com.evtetec.mediaplayer.player.local.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerIntent
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewState
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.SystemEventInterceptor

@MviScope
abstract class DisneyMediaPlayerDependencies :
    AndroidMviCycleHostDependencies<DisneyMediaPlayerIntent, DisneyMediaPlayerViewState>() {

    abstract fun getSystemEventInterceptor() : SystemEventInterceptor

    /**
     * Takes the fragment module before build; DisneyMediaPlayerModule calls module and then build,
     * in that order.
     */
    interface Builder {
        fun module(fragmentModule: DisneyMediaPlayerFragmentModule): Builder
        fun build(): DisneyMediaPlayerDependencies
    }
}
