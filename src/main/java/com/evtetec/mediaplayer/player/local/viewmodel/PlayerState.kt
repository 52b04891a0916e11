/*
 * Two-value play state carried in DisneyMediaPlayerViewState.playerState.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

enum class PlayerState {
    PLAY,
    IDLE
}
