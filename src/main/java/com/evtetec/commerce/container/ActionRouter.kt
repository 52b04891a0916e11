/*
 * Packs several unrelated callbacks into one function object. The constructor stores a captured
 * argument and a case number, and each invoke casts both that argument and p1 to the chosen case's
 * types before it delegates or computes. Cases 0, 1 and 3 pass both values to a static handler,
 * case 2 derives a player view state, and any other number formats a string.
 */
package com.evtetec.commerce.container

import androidx.activity.h0
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager
import com.solrotix.disney.media.player.ui.components.messaging.models.GeneralMessagingUiState
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState
import com.solrotix.fantasy.application.FantasyApplicationViewModel

/**
 * Single function object that dispatches to one of several handlers, selected by [caseIndex].
 */
internal class ActionRouter(val argument: Any?, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A caseIndex that does not match the real types of argument or p1 makes these casts throw
        // ClassCastException.
        return when (caseIndex) {
            0 -> {
                val activity = argument as CommerceContainerActivity
                CommerceContainerActivity.handleBackPressed(activity, p1 as h0)
            }
            1 -> {
                val eventEdgeManager = argument as DefaultEventEdgeManager
                DefaultEventEdgeManager.handleMessageBatch(eventEdgeManager, p1 as List<*>)
            }
            2 -> {
                val disneyMediaPlayerViewModel = argument as DisneyMediaPlayerViewModel
                val playerViewState =  p1 as DisneyMediaPlayerViewState

                // Reads the store's current state, not the incoming p1, and checks whether any
                // seekbar marker is highlighted.
                val shouldShowAdBreakMarker = (disneyMediaPlayerViewModel.stateHolder.store.stateFlow.value as DisneyMediaPlayerViewState)
                        .footerControlsUiState.seekbar.markers.any {
                            it.highlighted
                        }
                if (shouldShowAdBreakMarker) {
                    DisneyMediaPlayerViewModel.buildMessagingState(disneyMediaPlayerViewModel, playerViewState, playerViewState.isLiveContent)
                } else {
                    // Otherwise keeps the incoming state but replaces its messaging with the
                    // configured text and marks it as buffering.
                    playerViewState.copy(
                        generalMessagingUiState = GeneralMessagingUiState(disneyMediaPlayerViewModel.playerConfiguration.messageText),
                        isBuffering = true
                    )
                }
            }
            3 -> {
                val viewModel = argument as FantasyApplicationViewModel
                FantasyApplicationViewModel.handleForegroundRecheckError(viewModel, p1 as Throwable)
            }
            else -> {
                val urlPrefix = argument as String?
                val url = p1 as String
                // A null or empty prefix returns url unchanged; otherwise url fills the prefix's
                // format slot, so "a/%s" with "b" gives "a/b".
                if (urlPrefix.isNullOrEmpty()) {
                    url
                } else String.format(urlPrefix, url)
            }
        }
    }
}
