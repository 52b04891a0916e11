/*
 * Declares the MVI-scoped dependency graph for the player screen, which exposes the system event
 * interceptor. Its builder takes the fragment module before building.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mediaplayer.player.btmp.view.BtmpIntent
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewState
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.SystemEventInterceptor

@MviScope
abstract class BtmpDependencies :
    AndroidMviCycleHostDependencies<BtmpIntent, BtmpViewState>() {
    abstract val systemEventInterceptor: SystemEventInterceptor

    /**
     * BtmpModule.subcomponent calls module with a BtmpFragmentModule and then build, in that
     * order.
     */
    interface Builder {
        fun module(module: BtmpFragmentModule): Builder
        fun build(): BtmpDependencies
    }
}
