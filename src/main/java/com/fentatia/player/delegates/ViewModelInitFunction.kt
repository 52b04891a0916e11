/*
 * Selects by caseIndex among a media handler, an error-to-result mapping, an application-level
 * error handler, and the construction of an AdBreakViewModel. That view model is built from a
 * MediaPlayerViewModel's state.
 */
package com.fentatia.player.delegates

import android.net.Uri
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsResultFactory
import com.solrotix.disney.media.player.features.ads.AdBreakSettings
import com.solrotix.disney.media.player.features.ads.AdBreakViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import com.solrotix.fantasy.application.FantasyApplicationViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.asCoroutineDispatcher

class ViewModelInitFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> ShutterViewDelegate.onNewMedia(owner as ShutterViewDelegate, p1 as Uri)
            1 -> SubscriptionsResultFactory.toErrorResult(owner as SubscriptionsResultFactory, p1 as Throwable?)
            2 -> {
                val mediaPlayerViewModel = owner as MediaPlayerViewModel
                val settings = AdBreakSettings(15)
                val stateHolder = androidx.lifecycle.m0()
                // Each call of this case creates its own single-thread executor, so all work sent
                // to the resulting dispatcher runs one task at a time on that thread.
                val service: ExecutorService = Executors.newSingleThreadExecutor()
                val dispatcher = service.asCoroutineDispatcher()
                // The player's errorState, playbackStateEvents and contentState are read when this
                // case runs. They are passed in after the settings, the state holder and the
                // dispatcher.
                AdBreakViewModel(settings, stateHolder, dispatcher, mediaPlayerViewModel.errorState, mediaPlayerViewModel.playbackStateEvents, mediaPlayerViewModel.contentState)
            }
            else -> FantasyApplicationViewModel.handleError(owner as Function1<*, *>, p1 as Throwable)
        }
    }
}
