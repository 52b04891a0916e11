/*
 * Holds one immutable snapshot of what the media player screen shows: duration, live and live-edge
 * flags, messaging, header and footer control states, seekbar and multi-view.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.disney.media.player.ui.components.messaging.models.GeneralMessagingUiState
import com.solrotix.disney.media.player.ui.components.messaging.models.MessagingUiState
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerFooterControlsUiState
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState

/**
 * Every field has a default, so the no-argument constructor gives a starting state with zero
 * duration, messaging hidden, seekbar shown and no bug text; copy() changes single fields.
 */
data class DisneyMediaPlayerViewState(
    val videoDuration: Long = 0,
    val atLiveEdge: Boolean = false,
    val showMessaging: Boolean = false,
    val bugLayoutText: String? = null,
    val headerControlsUiState: PlayerHeaderControlsUiState = PlayerHeaderControlsUiState(),
    val footerControlsUiState: PlayerFooterControlsUiState = PlayerFooterControlsUiState(),
    val messagingUiState: MessagingUiState = GeneralMessagingUiState(),
    val showSeekbar: Boolean = true,
    val isKeyPlay: Boolean = false,
    val isLiveContent: Boolean = false,
    val isMultiView: Boolean = false,
)
