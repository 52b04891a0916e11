package com.solrotix.disney.media.player.ui

import com.solrotix.mvi.MviAction

/**
 * What the player's composables hand to their onEvent callback: the player's actions
 * (PlayerIntent and the other MviActions), as PlayerLayoutContent sends them.
 */
typealias PlayerUiEvent = MviAction
