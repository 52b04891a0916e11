/*
 * Adapts FantasyApplicationViewModel.disposeAndStartReceivers into a one-argument function taking
 * a Foreground event; each call passes along the held state reference, view model and application
 * together with that event.
 */
package com.solrotix.fantasy.application

import android.app.Application

import com.evtetec.mvi.relay.AppLifecycleEvent

import kotlin.jvm.internal.Ref

class ForegroundEventHandler(
    val viewModelStateRef: Ref.ObjectRef<*>,
    val viewModel: FantasyApplicationViewModel,
    val application: Application
) : Function1<AppLifecycleEvent.Foreground, Unit> {

    override fun invoke(foreground: AppLifecycleEvent.Foreground) {
        FantasyApplicationViewModel.disposeAndStartReceivers(
            viewModelStateRef,
            viewModel,
            application,
            foreground
        )
    }

}
